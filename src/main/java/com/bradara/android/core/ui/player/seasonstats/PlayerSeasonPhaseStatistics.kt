package com.bradara.android.core.ui.player.seasonstats

import com.bradara.android.core.component.data.statistics.PlayerStatsDataModel

/**
 * A player's statistics in one phase (qualifying, tournament…) of a competition's season.
 */
data class PlayerSeasonPhaseStatistics(
    val competitionId: String,
    val phase: String,
    val statistics: PlayerStatsDataModel,
)
