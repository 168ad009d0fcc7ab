/*
 * Moshi-parsed bracket entry with a required name and id, and optional home and away origins that
 * each name a source match.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BracketApiDataModel(
    val name: String,
    val id: String,
    val homeTeam: TeamOrigin?,
    val awayTeam: TeamOrigin?
) {

    @JsonClass(generateAdapter = true)
    data class TeamOrigin(
        val sourceMatchId: String
    )
}
