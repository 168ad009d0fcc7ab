/*
 * Groups a private leaderboard lookup's inputs, paging values included, into one immutable value.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard

/**
 * leagueId is a String here but an Int? in PrivateLeaderboard.
 */
data class PrivateLeaderboardParam(
    val leagueId: String,
    val phaseId: Int,
    val matchDayId: Int,
    val optType: Int,
    val pageNo: Int,
    val vPageChunk: Int,
    val vPageOneChunk: Int
)
