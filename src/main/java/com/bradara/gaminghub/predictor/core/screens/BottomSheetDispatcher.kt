package com.bradara.gaminghub.predictor.core.screens

/**
 * Shows and hides the bottom sheets of the predictor (see BottomSheetWrapper). Empty default
 * bodies make both calls no-ops unless an implementer overrides them.
 */
interface BottomSheetDispatcher {
    /**
     * data is handed to the sheet's content; clickClose runs once the sheet has been hidden.
     */
    fun show(bottomSheet: BottomSheets, data: Any? = null, clickClose: (() -> Unit)? = null) {}

    fun hide() {}
}
