package com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet

import java.io.Serializable

/** Which of the player profile sheet's action buttons are offered for the player shown. */
data class ButtonVisibility(
    val makeCaptain: Boolean = false,
    val transferIn: Boolean = false,
    val transferOut: Boolean = false,
    val recover: Boolean = false,
    val addPlayer: Boolean = false,
    val removePlayer: Boolean = false,
) : Serializable
