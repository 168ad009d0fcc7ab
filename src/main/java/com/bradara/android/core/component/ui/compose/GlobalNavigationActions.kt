package com.bradara.android.core.component.ui.compose

class GlobalNavigationActions {
    companion object {
        /**
         * A single shared no-op callback; every use gets the same instance.
         */
        val EMPTY: () -> Unit = {}
    }
}
