/*
 * Describes a team both as a Room table row keyed by id and as a JSON object with snake_case keys,
 * and the embedded image's fields become columns of the same row.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class Team(

    @Json(name = "id")
    @ColumnInfo @PrimaryKey
    val id: Int,

    @Json(name = "ref_id")
    @ColumnInfo
    val refId: String?,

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
