package com.bradara.feature.eidos.ui.data

import com.bradara.android.core.api.matchstats.model.StatisticTranslations

/**
 * Each statistic id maps to its translations and one value per player (null where that player
 * lacks it), in the order of [players].
 */
data class ComparedPlayersStatisticsMap(
    val comparedPlayers: Map<String, Pair<StatisticTranslations, List<Float?>>>,
    val players: List<ComparedPlayer>
)
