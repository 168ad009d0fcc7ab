/*
 * Pairs a team id with a standing inside a slot and phase, keyed by id; Room stores it as a row
 * and Moshi maps each field to the snake_case key named beside it.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class PredictedSlotTeam(
    @Json(name = "id")
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @Json(name = "phase_id")
    @ColumnInfo
    val phaseId: Int,
    @Json(name = "slot_id")
    @ColumnInfo
    val slotId: Int,
    @Json(name = "standing")
    @ColumnInfo
    val standing: Int,
    @Json(name = "team_id")
    @ColumnInfo
    val teamId: Int,
)
