/*
 * Carries three on/off flags for phases, which Moshi maps from the group, third_places and
 * knockout JSON keys.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhasesEnabled(
    @Json(name = "group")
    @ColumnInfo
    val group: Boolean,
    @Json(name = "third_places")
    @ColumnInfo
    val thirdPlaces: Boolean,
    @Json(name = "knockout")
    @ColumnInfo
    val knockout: Boolean
)
