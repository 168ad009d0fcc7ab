package com.bradara.feature.stats.common.models

import androidx.annotation.StringRes

/**
 * A card of the stats comparison: its title, the stats it compares and whether it starts expanded.
 */
data class StatsTypeGroup(
    @StringRes val title: Int,
    val types: List<Type>,
    val isExpanded: Boolean,
)
