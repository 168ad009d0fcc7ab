/*
 * Holds public leaderboard entries plus a user total kept as both a String and an Int.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard

data class PublicLeaderBoard(
    val userInfo: List<LeaderboardItem>,
    val totUser: String,
    val totUserNew: Int
)
