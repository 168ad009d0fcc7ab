/*
 * Describes one player's club match as Gson reads it from JSON, with each SerializedName tying a
 * property to its JSON key. The nested classes mirror the JSON nesting: the home score sits at
 * match.score.total.home and the competition name at match.competition.metaData.name. Every level
 * is nullable, so a reader has to allow for any of them to be missing.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.domestic_form

import com.google.gson.annotations.SerializedName

/** A player's club match as the domestic-form feed sends it. */
data class DomesticFormE(
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("goals")
    val goals: Int?,
    @SerializedName("assists")
    val assists: Int?,
    @SerializedName("cleanSheets")
    val cleanSheets: Int?,
    @SerializedName("redCards")
    val redCards: Int?,
    @SerializedName("yellowCards")
    val yellowCards: Int?,
    @SerializedName("minutesPlayedOfficial")
    val minutesPlayedOfficial: Int?,
    @SerializedName("match")
    val match: MatchE?
) {
    /**
     * The home and away teams share TeamE, and each part of the match may be absent on its own.
     */
    data class MatchE(
        @SerializedName("homeTeam")
        val homeTeam: TeamE?,
        @SerializedName("awayTeam")
        val awayTeam: TeamE?,
        @SerializedName("competition")
        val competition: CompetitionE?,
        @SerializedName("score")
        val score: ScoreE?,
        @SerializedName("kickOffTime")
        val kickOffTime: KickOffTimeE?
    )

    /**
     * The team id is a string here, not a number.
     */
    data class TeamE(
        @SerializedName("id")
        val id: String?,
        @SerializedName("internationalName")
        val internationalName: String?,
        @SerializedName("teamCode")
        val teamCode: String?
    )

    data class CompetitionE(
        @SerializedName("metaData")
        val metaData: MetaDataE?
    )

    data class MetaDataE(
        @SerializedName("name")
        val name: String?
    )

    data class ScoreE(
        @SerializedName("total")
        val total: TotalE?
    )

    data class TotalE(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    /**
     * dateTime is kept as raw text, and its offset from UTC is a whole number of hours.
     */
    data class KickOffTimeE(
        @SerializedName("dateTime")
        val dateTime: String?,
        @SerializedName("utcOffsetInHours")
        val utcOffsetInHours: Int?
    )
}
