package com.bradara.gaminghub.uclfantasy.business.domain.live.player_points

/**
 * The live feed of a match day: each match's live score keyed by match id, and each player's
 * points so far keyed by player id (both as strings).
 */
data class LivePlayerPoints(
    val scores: Map<String, Score>?,
    val totalPoints: Map<String, Int>?
)

/** One match's live state: status (see LiveScoringStateEnum), minute, phase and score lines. */
data class Score(
    val status: Int,
    val minuteString: String,
    val phase: String?,
    val scoreLine: List<ScoreLine>
)

/** One side of a live match: goals, winner flag, team and penalties. */
data class ScoreLine(
    val gS: Int,
    val isWinner: Int,
    val tId: Int,
    val tName: String,
    val penalty: Int
)
