/*
 * Carries a user's id, reference string, optional favourite team reference and optional country
 * code, each read from the snake_case JSON key named beside it.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    @ColumnInfo
    val id: Int,

    @Json(name = "ref_id")
    @ColumnInfo
    val refId: String,

    @Json(name = "fav_team_id")
    @ColumnInfo
    val favTeamId: String?,

    @Json(name = "country_code")
    @ColumnInfo
    val countryCode: Int?
)
