package com.bradara.feature.stats.common.models

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

/**
 * One stats card: the ranking of a category (stats key and order) for players or teams, under its
 * title.
 */
data class StatsCardData(
    val type: Stats.Type,
    val category: RSStatsHubConfig.Category,
    val title: ComposeStringBuilder,
    val items: List<StatsCardItemData>,
)
