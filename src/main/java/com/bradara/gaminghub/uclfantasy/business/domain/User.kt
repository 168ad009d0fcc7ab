package com.bradara.gaminghub.uclfantasy.business.domain

/**
 * The signed-in fantasy user as the game's sign-in cookie describes it (a JSON object read with
 * Gson): the account ids and whether the user has a team.
 */
data class User(
    val guid: String?,
    val gigyaId: String?,
    val socialId: String?,
    val isTeamExists: Int?
)
