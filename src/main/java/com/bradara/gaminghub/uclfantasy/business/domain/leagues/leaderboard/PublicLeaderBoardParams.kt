package com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard

/**
 * One page of a public leaderboard: which board (with the country or club it is for), the
 * phase and match day, and the paging.
 */
data class PublicLeaderBoardParams(
    val type: PublicLeaderboardType,
    val countryId: String? = null,
    val teamId: String? = null,
    val phaseId: Int,
    val matchDayId: Int,
    val optType: Int,
    val pageNo: Int,
    val vPageChunk: Int,
    val vPageOneChunk: Int
)

/** The public leaderboards: everyone, one country's players, one club's fans, the knockout stage. */
enum class PublicLeaderboardType {
    OVERALL,
    COUNTRY,
    CLUB,
    KNOCKOUT
}
