package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard

import java.io.Serializable

/** One of the user's leagues as the gamer card lists it, with the user's rank and its trend. */
data class GamerCardLeague(
    val leagueId: Int?,
    val leagueName: String?,
    val leagueCode: String?,
    val members: Int?,
    val membersNotation: String?,
    val curRank: Int?,
    val trend: String?,
    val trendEnum: TrendEnum?
) : Serializable
