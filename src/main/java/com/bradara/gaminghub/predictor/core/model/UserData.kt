/*
 * Holds a user's profile for JSON exchange. The id, username and three level strings are required,
 * refId and avatarUrl may be null, and each property maps to the snake_case key named beside it.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserData(

    @Json(name = "id")
    @ColumnInfo
    val id: Int,

    @Json(name = "ref_id")
    @ColumnInfo
    val refId: String?,

    @Json(name = "username")
    @ColumnInfo
    val username: String,

    @Json(name = "level")
    @ColumnInfo
    val level: String,

    @Json(name = "level_name")
    @ColumnInfo
    val levelName: String,

    @Json(name = "level_color")
    @ColumnInfo
    val levelColor: String,

    @Json(name = "avatar_url")
    @ColumnInfo
    val avatarUrl: String?
)
