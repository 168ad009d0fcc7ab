package com.bradara.feature.stats.hub

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.stats.common.models.Stats

/**
 * Opens the full ranking of one stats category (the "view all" of a stats card).
 */
interface StatsHubDetailOpener {
    /**
     * category is the stats key ranked in the given order; subtitle is the card title shown above
     * the ranking, hasFilter whether the ranking can be re-sorted.
     */
    fun open(
        phase: CompetitionPhaseModel,
        order: Order,
        statsType: Stats.Type,
        category: String,
        competitionId: String,
        season: String,
        subtitle: String?,
        hasFilter: Boolean,
    )
}
