package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import javax.inject.Inject

/**
 * The rows of a match's stats list: the Player of the Match first (once chosen), then each stat
 * that a player of either side made, with its translated name and its icon.
 */
class MatchStatsUiModelMapper @Inject constructor(private val store: Store) {

    fun map(matchDetail: MatchDetail): List<MatchStatsUiModel> {
        val manOfTheMatch = matchDetail.playerOfTheMatch?.let {
            MatchStatsUiModel.ManOfTheMatch(
                player = it,
                bottomLabel = store.getTranslation("playerOfTheMatch") { "Player of the Match" }
            )
        }
        val stats = matchDetail.stats
            .filter { it.homePlayers.isNotEmpty() || it.awayPlayers.isNotEmpty() }
            .map { stat ->
                MatchStatsUiModel.OtherStat(
                    statsName = stat.statId?.let { id -> store.getTranslation(id) { stat.statName ?: id } }
                        ?: stat.statName,
                    iconId = statIcons[stat.statId],
                    homePlayers = stat.homePlayers,
                    awayPlayers = stat.awayPlayers
                )
            }
        return listOfNotNull(manOfTheMatch) + stats
    }

    companion object {
        /** The icon of each stat by its id; a stat without one shows no icon. */
        private val statIcons = mapOf(
            "goals" to R.drawable.uclfantasy_ic_domestic_form_goals,
            "assists" to R.drawable.uclfantasy_ic_domestic_form_assists,
            "yellowCards" to R.drawable.uclfantasy_ic_domestic_form_yellow_card,
            "redCards" to R.drawable.uclfantasy_ic_domestic_form_red_card
        )
    }
}
