/*
 * Maps any item index to a key by throwing NullPointerException.
 */
package com.bradara.android.core.component.ui.compose.switcher

private class ItemKeyFallback : (Int) -> Any {

    override fun invoke(index: Int): Any {
        throw NullPointerException()
    }
}
