package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/**
 * Content of a stats hub tab: its carousels, whether extended stats exist, and the competition,
 * phase and season they were loaded for.
 */
data class StatsTabData(
    val carousels: List<StatsCarouselItemData>,
    val hasExtendedStats: Boolean,
    val competitionId: String,
    val phase: CompetitionPhaseModel,
    val season: String,
)
