/*
 * One leaderboard row with a player's team, ranks, points and avatar, Serializable so it can be
 * written out as one object.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard

import java.io.Serializable

/**
 * Points and ranks are nullable strings, while isAdmin and isDefaultLeague are nullable integers.
 */
data class LeaderboardItem (
    val avatarId: String?,
    val currentGamedayPoints: String?,
    val fullName: String?,
    val gamedayPoints: String?,
    val guid: String?,
    val isAdmin: Int?,
    val isDefaultLeague: Int?,
    val level: String?,
    val levelName: String?,
    val overallPoints: String?,
    val phasePoints: String?,
    val rank: String?,
    val rankNo: String?,
    val teamName: String?,
    val trend: String?,
    val avatarUrl: String?
): Serializable
