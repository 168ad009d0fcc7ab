package com.bradara.feature.match.ui.data

/**
 * Footer of a match in its shoot-out: one slot a kick per team (padded with DEAFULT slots), the
 * status text, an optional note and whether the first kick was scored.
 */
data class PenaltiesFooterData(
    val homePenalties: List<PenaltyType>,
    val awayPenalties: List<PenaltyType>,
    val statusText: String,
    val noteLabel: String?,
    val goalForFirstTeam: Boolean,
) : BaseMatchUnitFooterData() {

    val homeScore: Int
        get() = homePenalties.count { it == PenaltyType.SCORED }

    val awayScore: Int
        get() = awayPenalties.count { it == PenaltyType.SCORED }

    /** The shoot-out score, home first, as the header shows it. */
    val score: String
        get() = "$homeScore - $awayScore"

    enum class PenaltyType {
        SCORED,
        MISSED,
        DEAFULT,
    }
}
