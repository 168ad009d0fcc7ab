package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonClass

/**
 * The player chosen as the best of a match, with the id of the team he played for.
 */
@JsonClass(generateAdapter = true)
data class PlayerOfTheMatch(
    val player: Player,
    val teamId: String?,
)
