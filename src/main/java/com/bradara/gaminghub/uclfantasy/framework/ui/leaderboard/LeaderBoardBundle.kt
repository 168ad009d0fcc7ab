package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard

import java.io.Serializable

/**
 * The league whose leaderboard is opened. Any field added here must be Serializable, or
 * serializing throws at runtime.
 */
data class LeaderBoardBundle(
    val leagueId: String,
    val leagueName: String,
    val memberCount: Int,
    val memberCountText: String,
    val leagueCode: String
) : Serializable
