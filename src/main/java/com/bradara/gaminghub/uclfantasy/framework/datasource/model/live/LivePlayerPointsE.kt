package com.bradara.gaminghub.uclfantasy.framework.datasource.model.live

import com.google.gson.annotations.SerializedName

/** The live feed of a match day as the server sends it: scores by match id, points by player id. */
data class LivePlayerPointsE(
    @SerializedName("scores")
    val scores: Map<String, ScoreE>?,
    @SerializedName("totalPoints")
    val totalPoints: Map<String, Int>?
) {
    data class ScoreE(
        @SerializedName("status") val status: Int?,
        @SerializedName("minuteString") val minuteString: String?,
        @SerializedName("phase") val phase: String?,
        @SerializedName("scoreLine") val scoreLine: List<ScoreLineE>?
    )

    data class ScoreLineE(
        @SerializedName("gS") val gS: Int?,
        @SerializedName("isWinner") val isWinner: Int?,
        @SerializedName("tId") val tId: Int?,
        @SerializedName("tName") val tName: String?,
        @SerializedName("penalty") val penalty: Int?
    )
}
