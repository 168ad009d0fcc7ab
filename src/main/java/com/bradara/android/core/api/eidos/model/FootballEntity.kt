/*
 * Holds up to four optional football references, and the JSON may fill any subset of them.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballEntity(
    // entity types
    val team: FootballEntityTeam?,
    val match: FootballEntityMatch?,
    val matchday: FootballEntityMatchday?,
    val player: FootballEntityPlayer?,
)
