/*
 * Holds one parsed statistic, with its localized display name, numeric value and matched
 * MatchStatsType, as a data-class value.
 */
package com.bradara.android.core.component.statistics

import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamEntry

internal data class StatisticsTeamEntryImpl(
    override val typeDisplayName: String,
    override val value: Float,
    override val type: MatchStatsType
) : StatisticsTeamEntry
