/*
 * One lineup entry: jersey number, player, role type and an optional field position.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Player

@JsonClass(generateAdapter = true)
data class LineupPlayer(
    val fieldCoordinate: FieldCoordinate?,
    val jerseyNumber: Int,
    val player: Player,
    val type: LineupPlayerType
)
