package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How a team moves from a slot to the next one: the kind of transfer and, where it depends on
 * another slot, the slot, phase, team and standing it is taken from.
 */
@Entity(tableName = "transfer_rules", primaryKeys = ["slot_id", "next_slot_id"])
@JsonClass(generateAdapter = true)
data class TransferRule(
    @ColumnInfo(name = "type")
    @Json(name = "type") val type: String,
    @Embedded
    @Json(name = "rules") val rules: Rules?,
    @ColumnInfo(name = "slot_id")
    @Json(name = "slot_id") var slotId: Int,
    @ColumnInfo(name = "next_slot_id")
    @Json(name = "next_slot_id") var nextSlotId: Int
)
