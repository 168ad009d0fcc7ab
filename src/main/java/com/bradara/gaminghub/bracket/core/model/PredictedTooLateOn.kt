/*
 * Holds two flags, one for groups and one for knockout, each read from the JSON key of the same
 * name.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictedTooLateOn(
    @Json(name = "groups")
    @ColumnInfo
    val groups: Boolean,
    @Json(name = "knockout")
    @ColumnInfo
    val knockout: Boolean,
)
