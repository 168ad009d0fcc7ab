package com.bradara.feature.eidos.ui.data

import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.common.api.competition.models.TeamPlayer

/**
 * Each Pair key maps to a list of statistics; players is kept as a separate list.
 */
data class ComparedPlayersStatisticsMap(
    val statistics: Map<Pair<String, String>, List<PlayerStatistic>>,
    val players: List<TeamPlayer>
)
