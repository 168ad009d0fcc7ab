/*
 * Moshi-mapped record of five optional per-match averages, each held as a nullable string.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AveragePerMatch(
    val allPlayers: String?,
    val allTeams: String?,
    val player: String?,
    val playersSamePosition: String?,
    val team: String?
)
