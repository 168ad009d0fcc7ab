package com.bradara.android.core.component.ui.compose.switcher

/**
 * Accepts any Boolean and does nothing, so true and false behave alike.
 */
private object IgnoreBooleanChange : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Intentionally ignores the value.
    }
}
