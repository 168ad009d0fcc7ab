package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonClass

/**
 * A player of a team's squad, as the competition API lists the players of a team.
 */
@JsonClass(generateAdapter = true)
data class TeamPlayer(
    val player: Player,
    val team: Team,
)
