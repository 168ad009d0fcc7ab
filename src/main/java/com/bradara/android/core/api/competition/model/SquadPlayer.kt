package com.bradara.android.core.api.competition.model

import com.bradara.android.core.api.match.model.Player
import com.squareup.moshi.JsonClass

/**
 * A player of a team's squad with his shirt number and the squad list he is registered on; only
 * the player is required.
 */
@JsonClass(generateAdapter = true)
data class SquadPlayer(
    val player: Player,
    val number: Int?,
    val squadList: SquadList?
)
