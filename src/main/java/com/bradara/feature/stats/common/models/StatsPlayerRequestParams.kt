package com.bradara.feature.stats.common.models

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

/**
 * A player ranking request: competition, how many entries, the optional objects to embed
 * (e.g. TEAM, PLAYER), phase, season and the stats keys ranked.
 */
data class StatsPlayerRequestParams(
    val competitionId: String,
    val limit: Int,
    val optionalFields: List<String>,
    val phase: CompetitionPhaseModel,
    val season: String,
    val statsKeys: Set<String>,
)
