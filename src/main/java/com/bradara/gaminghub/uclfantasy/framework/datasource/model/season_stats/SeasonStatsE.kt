/*
 * Gson models of the season statistics feed: each card carries a name, its translated text, a
 * category id and a list of player rows, and FeedDataSourceImpl.getSeasonStats maps every card to
 * the domain with SeasonStatsEMapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.season_stats

import com.google.gson.annotations.SerializedName

/** One season statistics card as the feed sends it. */
data class SeasonStatsE(
    @SerializedName("cardName") val cardName: String?,
    @SerializedName("cardNameTransText") val cardNameTransText: String?,
    @SerializedName("categoryid") val categoryid: Int?,
    @SerializedName("players") val players: List<PlayerInfoE>?
) {
    /**
     * One player row of a card; its stats arrive as text rather than a number, and Gson leaves any
     * field the feed omits as null.
     */
    data class PlayerInfoE(
        @SerializedName("pId") val pId: Int?,
        @SerializedName("pDName") val pDName: String?,
        @SerializedName("tName") val tName: String?,
        @SerializedName("cCode") val cCode: String?,
        @SerializedName("htCCode") val htCCode: String?,
        @SerializedName("aTCCode") val aTCCode: String?,
        @SerializedName("skill") val skill: Int?,
        @SerializedName("stats") val stats: String?,
        @SerializedName("orderPosition") val orderPosition: Int?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("teamLogoUrl") val teamLogoUrl: String?
    )
}
