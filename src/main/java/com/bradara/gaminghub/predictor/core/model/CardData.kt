/*
 * Describes a match or matchday embedded into Card's row; missing id and be_played fall back to
 * their defaults when decoding.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardData(
    @Json(name = "id") @ColumnInfo val id: Int = 0,
    @Json(name = "be_played") @ColumnInfo  val bePlayed: Boolean = true,
    @Json(name = "start_date") @ColumnInfo val startDate: String
)
