/*
 * Holds three image strings for JSON and Room columns; only large may be null.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @ColumnInfo @Json(name = "large") val large: String?,
    @ColumnInfo @Json(name = "small") val small: String,
    @ColumnInfo @Json(name = "medium") val medium: String
)
