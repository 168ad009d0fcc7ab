package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

/**
 * A group of stats categories from the remote settings, with its localized and English names.
 */
data class StatsGroup(
    val name: String,
    val englishName: String,
    val categories: List<RSStatsHubConfig.Category>,
)
