package com.bradara.feature.stats.team.api.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order

/**
 * A team ranking request: competition, the optional objects to embed (e.g. TEAM), season, the
 * stats key ranked, phase and the sort order sent (descending unless given).
 */
data class StatsTeamRequestParams(
    val competitionId: String,
    val additionalAttributes: List<String>,
    val phase: CompetitionPhaseModel,
    val seasonYear: String,
    val statsType: String,
    val sort: String = Order.DESC.name,
)
