package com.bradara.gaminghub.uclfantasy.business.domain.buster

/**
 * A GET endpoint, named by the last segment of its path, whose answer the server lets caches keep:
 * a "buster" query value changes its URL once its data may have changed.
 */
enum class GetEndpointSlug(val slug: String) {
    GAME_DAYS("gamedays"),
    TEAM("team"),
    GAMER_CARD("gamercard"),
    FEATURE_CARD("uefacard-v2")
}

/**
 * A POST endpoint, named by the last segment of its path, and the GET endpoints whose answers it
 * changes (see [BustEndpointUseCase][com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase]).
 * TEAM_CREATE_ERROR stands for a team creation the server refused (it has no path of its own).
 */
enum class PostEndpointSlug(val slug: String, val busts: List<GetEndpointSlug>) {
    TEAM_CREATE(
        "createteam",
        listOf(GetEndpointSlug.GAME_DAYS, GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD)
    ),
    TEAM_CREATE_ERROR("", listOf(GetEndpointSlug.GAME_DAYS, GetEndpointSlug.TEAM)),
    CAPTAIN("captain", listOf(GetEndpointSlug.TEAM, GetEndpointSlug.FEATURE_CARD)),
    SUBSTITUTION("substitution", listOf(GetEndpointSlug.TEAM, GetEndpointSlug.FEATURE_CARD)),
    BOOSTER("booster", listOf(GetEndpointSlug.GAME_DAYS, GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD)),
    TRANSFER(
        "transfer",
        listOf(GetEndpointSlug.GAME_DAYS, GetEndpointSlug.TEAM, GetEndpointSlug.GAMER_CARD, GetEndpointSlug.FEATURE_CARD)
    ),
    UPDATE_FAV_TEAM("update-fav-team", listOf(GetEndpointSlug.GAMER_CARD)),
    CREATE_LEAGUE("create", listOf(GetEndpointSlug.GAMER_CARD)),
    JOIN_LEAGUE("join", listOf(GetEndpointSlug.GAMER_CARD)),
    LEAVE_LEAGUE("leave", listOf(GetEndpointSlug.GAMER_CARD)),
    RE_JOIN("rejoin", listOf(GetEndpointSlug.GAMER_CARD))
}

/** The GET endpoint this path segment names, or null when its answers are not busted. */
fun String.toBusterGetEndpointSlug(): GetEndpointSlug? =
    GetEndpointSlug.entries.firstOrNull { it.slug == this }

/** The POST endpoint this path segment names, or null when it busts nothing. */
fun String.toBusterPostEndPointSlug(): PostEndpointSlug? =
    if (isEmpty()) null else PostEndpointSlug.entries.firstOrNull { it.slug == this }

fun isBusterPostEndPointSlug(endPointString: String): Boolean =
    endPointString.toBusterPostEndPointSlug() != null
