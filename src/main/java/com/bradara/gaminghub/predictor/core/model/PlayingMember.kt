/*
 * Holds one member record read from and written to JSON under snake_case keys. refId, prediction
 * and ghUserData may be null or absent, while the other four fields are required.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayingMember(
    @ColumnInfo @Json(name = "id") val id: Int,
    @ColumnInfo @Json(name = "ref_id") val refId: Int?,
    @ColumnInfo @Json(name = "user_id") val userId: Int,
    @ColumnInfo @Json(name = "status") val status: String,
    @ColumnInfo @Json(name = "current_user") val currentUser: Boolean,
    @ColumnInfo @Json(name = "prediction") val prediction: Prediction?,
    @ColumnInfo @Json(name = "gh_user_data") val ghUserData: UserData?
)
