package com.bradara.feature.common.api.competition.models

import kotlinx.serialization.Serializable

/**
 * Where a competition stands: its current season, phase and round. Kept per competition so the
 * app starts with the last known structure.
 */
@Serializable
data class CompStructureModel(
    val competitionId: String,
    val season: String,
    val phase: String,
    val roundId: String?,
)
