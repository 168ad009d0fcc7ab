package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet

/** One action button of the player profile sheet: its label and what a tap on it does. */
data class ButtonData(
    val text: String,
    val onClick: (PlayerProfileBottomSheetDialog.ButtonCallbacks) -> Unit,
)
