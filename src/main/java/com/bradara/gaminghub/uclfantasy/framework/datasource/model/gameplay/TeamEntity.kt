/*
 * Holds one team's fantasy state as read from JSON by Gson: every property is bound through
 * @SerializedName to a key with the same spelling, and all are nullable, so a key absent from the
 * payload leaves its property null. gdPoints and gdRank are typed Any?, so Gson fills them with
 * whatever the JSON holds there, such as a Double for a number or a String for text. Nested
 * players arrive as PlayerIdEntity items under the "playerid" key.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode, copy and componentN use every constructor property, including
 * the playerId list and the two Any? fields, so two instances compare equal only when their nested
 * players also compare equal.
 */
data class TeamEntity(
    @SerializedName("boosterOneMdID")
    val boosterOneMdID: Int?,
    @SerializedName("captplayerid")
    val captplayerid: Int?,
    @SerializedName("fttourgdid")
    val fttourgdid: Int?,
    @SerializedName("fttourmdid")
    val fttourmdid: Int?,
    @SerializedName("gdCompId")
    val gdCompId: Int?,
    @SerializedName("gdPoints")
    val gdPoints: Any?,
    @SerializedName("gdRank")
    val gdRank: Any?,
    @SerializedName("isAccounting")
    val isAccounting: Int?,
    @SerializedName("isAutoPlay")
    val isAutoPlay: Int?,
    @SerializedName("isBoosterOneActive")
    val isBoosterOneActive: Int?,
    @SerializedName("isBoosterOneTaken")
    val isBoosterOneTaken: Int?,
    @SerializedName("isWildCard")
    val isWildCard: Int?,
    @SerializedName("isWildCardTaken")
    val isWildCardTaken: Int?,
    @SerializedName("maxTeamPlayers")
    val maxTeamPlayers: Int?,
    @SerializedName("mdCompId")
    val mdCompId: Int?,
    @SerializedName("mdid")
    val mdid: Int?,
    @SerializedName("noOfBoosterTaken")
    val noOfBoosterTaken: Int?,
    @SerializedName("ovPoints")
    val ovPoints: Double?,
    @SerializedName("ovRank")
    val ovRank: Int?,
    @SerializedName("playerid")
    val playerId: List<PlayerIdEntity>?,
    @SerializedName("retval")
    val retval: Int?,
    @SerializedName("subsNegativePoints")
    val subsNegativePoints: Double?,
    @SerializedName("substitutionsAllowed")
    val substitutionsAllowed: Int?,
    @SerializedName("substitutionsLeft")
    val substitutionsLeft: Int?,
    @SerializedName("teamBalance")
    val teamBalance: Double?,
    @SerializedName("teamMaxValue")
    val teamMaxValue: Double?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("teamValue")
    val teamValue: Double?,
    @SerializedName("userSubNegativePoints")
    val userSubNegativePoints: Double?,
    @SerializedName("userSubstitutions")
    val userSubstitutions: Int?,
    @SerializedName("userWildCardMatchday")
    val userWildCardMatchday: Int?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("isLimitless")
    val isLimitless: Int?
)
{
    // Replaces the generated toString with text in the same layout: the same names in constructor
    // order. A property added to the constructor is left out of this output until it is added here
    // by hand.
    override fun toString(): String {
        // Each template calls its value's own toString: a null prints as "null", and playerId
        // prints as a bracketed list of the PlayerIdEntity strings.
        return "TeamEntity(boosterOneMdID=$boosterOneMdID, captplayerid=$captplayerid, " +
                "fttourgdid=$fttourgdid, fttourmdid=$fttourmdid, gdCompId=$gdCompId, gdPoints=$gdPoints, gdRank=$gdRank, " +
                "isAccounting=$isAccounting, isAutoPlay=$isAutoPlay, isBoosterOneActive=$isBoosterOneActive, isBoosterOneTaken=$isBoosterOneTaken, " +
                "isWildCard=$isWildCard, isWildCardTaken=$isWildCardTaken, maxTeamPlayers=$maxTeamPlayers, mdCompId=$mdCompId, mdid=$mdid, " +
                "noOfBoosterTaken=$noOfBoosterTaken, ovPoints=$ovPoints, ovRank=$ovRank, playerId=$playerId, retval=$retval, " +
                "subsNegativePoints=$subsNegativePoints, substitutionsAllowed=$substitutionsAllowed, substitutionsLeft=$substitutionsLeft, " +
                "teamBalance=$teamBalance, teamMaxValue=$teamMaxValue, teamName=$teamName, teamValue=$teamValue, userSubNegativePoints=$userSubNegativePoints, " +
                "userSubstitutions=$userSubstitutions, userWildCardMatchday=$userWildCardMatchday, username=$username, isLimitless=$isLimitless)"
    }
}
