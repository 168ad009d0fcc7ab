package com.bradara.gaminghub.uclfantasy.framework.view.team

/** The texts the player boxes on the pitch show, in the user's language. */
data class PlayerViewTranslations(
    val pts: String = "pts",
    val currency: String = "€",
    val million: String = "m",
    val out: String = "OUT"
)
