package com.bradara.gaminghub.uclfantasy.business.domain.player

import java.io.Serializable

/**
 * One match of a player's (or team's) fixture list as the players feed gives it: the opponent's
 * country code and image, where the team and the opponent play (home/away) and the kickoff time
 * already shifted by the config offset.
 */
data class VsMatch(
    val vsCCode: String? = null,
    val vsTLoc: String? = null,
    val tLoc: String? = null,
    val matchDateLocalWithOffset: String? = null,
    val vsTeamImageUrl: String? = null
) : Serializable
