/*
 * League code, id, name and retp, each nullable.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.create

data class LeagueInfo(
    val legcode: String?,
    val legid: Int?,
    val legname: String?,
    val retp: Int?
)
