/*
 * Stores one team's place in a slot, both as a Room table row and as Moshi JSON, keyed by id.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class SlotTeam(
    @PrimaryKey
    @ColumnInfo
    @Json(name = "id") val id: Int,
    @ColumnInfo
    @Json(name = "order") val order: Int,
    @ColumnInfo
    @Json(name = "team_id") val teamId: Int? = 0,
    @ColumnInfo
    @Json(name = "standing") val standing: Int?,
    @ColumnInfo
    @Json(name = "qualified") val qualified: Boolean
) {
    /**
     * The generated adapter neither reads nor writes this, so it is 0 after parsing until set.
     */
    @ColumnInfo @Transient var slotId: Int = 0
}
