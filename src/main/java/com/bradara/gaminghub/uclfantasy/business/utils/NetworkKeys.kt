/*
 * String constants for building service URLs: brace-wrapped placeholder tokens and path segments.
 * Each path segment ends with a slash so segments can be joined by plain concatenation.
 */
package com.bradara.gaminghub.uclfantasy.business.utils

object NetworkKeys {
    const val GUID = "{{GUID}}"

    const val MD_ID = "{{MDID}}"

    const val TEAM_ID = "{{TID}}"

    const val MATCH_DAY = "{{Matchday}}"

    const val PATH_SERVICES = "services/"

    const val PATH_SESSION = "Session/"

    const val PATH_FEEDS = "feeds/"

    const val PATH_API = "api/"

    /**
     * Unlike the other tokens, this one uses single braces, so a template must contain exactly
     * {skill} to match it.
     */
    const val SKILL = "{skill}"
    const val MATCH_ID = "{{matchId}}"

    const val RULES_ID = "{{RULES_ID}}"

    const val NUM_OF_PLAYERS = "{{numOfPlayers}}"
    const val BACKGROUND_TYPE = "{{backgroundType}}"
    const val LANGUAGE = "{{lang}}"

    const val HOME_TEAM = "{{homeTeamName}}"
    const val AWAY_TEAM = "{{awayTeamName}}"

    const val PLAYER_ID = "{{playerId}}"
    const val PLATFORM_ID = "{{platformId}}"
    const val TOUR_ID = "{{tourId}}"
    const val MATCH_DAY_ID = "{{matchdayId}}"
    const val LEADERBOARD_TEAM_ID = "{{teamId}}"
    const val LEADERBOARD_COUNTRY_ID = "{{countryId}}"
    /**
     * This differs from MATCH_DAY only in letter case, so a case-sensitive replace treats the two
     * as separate tokens.
     */
    const val MATCH_DAY_SMALL = "{{matchday}}"
    const val FULL_TEAM_ID = "{{TeamId}}"
    const val PTS = "{{pts}}"
    /**
     * This has the same text as TEAM_ID, so replacing one fills template spots meant for either.
     */
    const val TID = "{{TID}}"
}
