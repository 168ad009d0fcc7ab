/*
 * Models a private league's leaderboard as one value: league details alongside two separate lists
 * of LeaderboardItem, self and rest.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard

/**
 * Only the two lists are non-null; every other field may be null.
 */
data class PrivateLeaderboard(
    val isDefaultLeague: Int?,
    val isPublic: Int?,
    val leagueCode: String?,
    val leagueId: Int?,
    val leagueName: String?,
    val lpGamedayId: Int?,
    val notation: String?,
    val pointsGamedayId: Int?,
    val shareLoad: String?,
    val totalMembers: Int?,
    val totalMembersNotation: String?,
    val rest: List<LeaderboardItem>,
    val self: List<LeaderboardItem>
)
