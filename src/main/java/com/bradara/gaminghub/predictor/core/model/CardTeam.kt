/*
 * Describes a team for both Moshi JSON mapping and Room storage: each scalar is its own column,
 * and the image's fields are embedded into the same row.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTeam(
    @Json(name = "id")
    @ColumnInfo
    val id: Int,
    @Json(name = "ref_id")
    @ColumnInfo
    val refId: String,
    @Json(name = "name")
    @ColumnInfo
    val name: String,
    @Json(name = "name_short")
    @ColumnInfo
    val nameShort: String,
    @Json(name = "image")
    @Embedded
    val image: Image
)
