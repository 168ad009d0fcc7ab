/*
 * Nullable fields describing a created league: code, name, id, gameday.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.leagues.create

data class CreateLeague(
    val code: String?,
    val gamedayId: Int?,
    val id: Int?,
    val name: String?
)
