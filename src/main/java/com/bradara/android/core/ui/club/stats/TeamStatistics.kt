/*
 * Holds a team's qualifying and tournament statistics alongside a list of goalscorer player
 * statistics.
 */
package com.bradara.android.core.ui.club.stats

import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.android.core.component.data.statistics.TeamStatsDataModel

public data class TeamStatistics(
    val qualifyingStats: TeamStatsDataModel,
    val goalscorers: List<PlayerStatistic>,
    val tournamentStats: TeamStatsDataModel,
)
