/*
 * Describes one phase as both a Room entity keyed by id and a Moshi JSON model; its eight
 * constructor fields map to table columns and JSON keys, while slots exists only in the JSON form.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class Phase(
    @Json(name = "id")
    @PrimaryKey
    @ColumnInfo
    val id: Int,

    @Json(name = "type")
    @ColumnInfo
    val type: String,

    @Json(name = "name")
    @ColumnInfo
    val name: String,

    @Json(name = "order")
    @ColumnInfo
    val order: Int,

    @Json(name = "is_finished")
    @ColumnInfo
    val isFinished : Boolean,

    @Json(name = "start_at")
    @ColumnInfo
    val startAt: String,

    @Json(name = "end_at")
    @ColumnInfo
    val endAt: String,

    @Json(name = "is_in_progress")
    @ColumnInfo
    val isInProgress: Boolean
) {

    /**
     * Excluded from the Room table and absent from the constructor, so it starts as an empty list
     * and is assigned after construction.
     */
    @Ignore
    @Json(name = "slots")
    var slots: List<Slot> = listOf()

    enum class Type(val value: String) {
        GROUPS(value = "groups")
    }
}
