/*
 * Describes one group whose id and detailsLink are Room columns, with id as the primary key, and
 * are also read from JSON. The three @Ignore lists are filled from JSON but are not stored, so a
 * GroupInfo loaded from Room has them null until they are set. Because they are declared outside
 * the constructor, they do not take part in equals, hashCode or copy.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class GroupInfo(

    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "details_link")
    val detailsLink: String?,
) {
    @Ignore
    @Json(name = "actual_outcome")
    var actualOutcome: List<GroupInfoItem>? = null

    @Ignore
    @Json(name = "most_popular_prediction")
    var mostPopularPrediction: List<MostPopularPrediction>? = null

    @Ignore
    @Json(name = "overall_teams_ranking")
    var overallTeamsRanking: List<GroupInfoItem>? = null
}
