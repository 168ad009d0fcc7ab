package com.bradara.gaminghub.uclfantasy.business.domain.matchdetails

/**
 * The details of one match as the feed serves them: each stat of the match (goals, assists,
 * cards…) with the players of each side who made it, and the Player of the Match once chosen.
 * A part the feed leaves out is empty or null.
 */
data class MatchDetail(
    val mId: Int? = null,
    val stats: List<MatchStat> = emptyList(),
    val playerOfTheMatch: Player? = null
)

/** One stat of a match: its id (e.g. "goals"), its name, and the players of each side. */
data class MatchStat(
    val statId: String? = null,
    val statName: String? = null,
    val homePlayers: List<Player> = emptyList(),
    val awayPlayers: List<Player> = emptyList()
)
