/*
 * One player in a comparison, with its team player, competition, season and player statistics.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.common.api.competition.models.TeamPlayer

data class ComparedPlayer(
    val teamPlayer: TeamPlayer,
    val competitionId: String,
    val season: String,
    val playerStats: PlayerStatistic
)
