package com.bradara.feature.stats.common.models

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * A titled row of stats cards of one kind. contentDescription names the carousel for
 * accessibility and analytics; onTypeSelected runs when its "view all" is tapped.
 */
data class StatsCarouselItemData(
    val title: ComposeStringBuilder,
    val type: Stats.Type,
    val cards: List<StatsCardData>,
    val contentDescription: String,
    val onTypeSelected: (Stats.Type) -> Unit = {},
)
