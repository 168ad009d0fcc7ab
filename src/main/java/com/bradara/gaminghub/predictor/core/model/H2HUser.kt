package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Model for head to head user
@JsonClass(generateAdapter = true)
@Entity
data class H2HUser(
    @PrimaryKey @ColumnInfo @Json(name = "id") val id: Int,
    @ColumnInfo @Json(name = "ref_id") val refId: String,
    @ColumnInfo @Json(name = "fav_team_id") val favTeamId: Int?,
    @ColumnInfo @Json(name = "country_code") val countryCode: Int?,
    @Embedded @Json(name = "season_leaderboard") val seasonLeaderboard: SeasonLeaderboard?,
    @Embedded @Json(name = "gh_user_data") val ghUserData: UserData
)
