/*
 * Pairs a popup button's label with the action run when it is pressed.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

data class PopupButton(
        val text: String,
        val action: () -> Unit
)
