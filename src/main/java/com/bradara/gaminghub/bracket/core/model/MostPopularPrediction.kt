/*
 * Room entity and Moshi model for one team's predicted standing, keyed by team id, with a groupId
 * set after parsing.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Entity
data class MostPopularPrediction(
    @Json(name = "team_id")
    @ColumnInfo
    @PrimaryKey
    val teamId: Int,
    @Json(name = "standing")
    @ColumnInfo
    val standing: Int
) {
    @ColumnInfo
    @Transient
    var groupId = 0
}
