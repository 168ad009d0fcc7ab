package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team of the bracket, stored in the teams table keyed by id; slots, predictions and winners
 * refer to it by team id.
 */
@Entity(tableName = "teams")
@JsonClass(generateAdapter = true)
data class Team(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @Json(name = "id") val id: Int,
    @ColumnInfo(name = "name")
    @Json(name = "name") val name: String,
    @ColumnInfo(name = "name_short")
    @Json(name = "name_short") val nameShort: String,
    @ColumnInfo(name = "abbreviation")
    @Json(name = "abbreviation") val abbreviation: String,
    @Embedded(prefix = "image_")
    @Json(name = "images") val images: Images
)
