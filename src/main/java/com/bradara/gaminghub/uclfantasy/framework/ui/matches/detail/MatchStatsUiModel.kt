package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player

/** One row of a match's stats list. */
sealed class MatchStatsUiModel {

    /** A stat (e.g. goals, assists) with the players of each side who made it. */
    data class OtherStat(
        val statsName: String?,
        val iconId: Int?,
        val homePlayers: List<Player>,
        val awayPlayers: List<Player>,
    ) : MatchStatsUiModel()

    /** The Player of the Match, with the label shown under the name. */
    data class ManOfTheMatch(
        val player: Player,
        val bottomLabel: String,
    ) : MatchStatsUiModel()
}
