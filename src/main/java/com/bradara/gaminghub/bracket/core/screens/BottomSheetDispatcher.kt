/*
 * Contract screens use to ask the host to show or hide a bottom sheet; default bodies do nothing.
 */
package com.bradara.gaminghub.bracket.core.screens

internal interface BottomSheetDispatcher {
    fun show(bottomSheet: BottomSheets, data: Any? = null, onHidden: (() -> Unit)? = null) {}

    fun hide() {}
}
