/*
 * Contract for content carrying optional legal text and an optional flag for it, with a nested
 * Type enum of named identifiers.
 */
package com.bradara.android.core.api.settings.model

interface CoreContent {

    /**
     * Both properties are nullable, so implementations may leave the text and its flag unset.
     */
    val legalText: String?
    val legalTextEnabled: Boolean?

    enum class Type {
        // Constants follow declaration order, so ordinal and values() change if one is inserted
        // mid-list.
        HOME,
        MATCHES_DRAWS,
        CLUBS,
        STATISTICS,
        STANDINGS,
        HISTORY,
        HOSPITALITY,
        HOSPITALITY_WEB,
        NEWS,
        VIDEOS,
        PHOTOS,
        HIGHLIGHTS,
        GAMING_HUB,
        UEL_PLAYER_OF_THE_WEEK,
        UEFA_STORE,
        MORE_MENU,
        SPLASHSCREEN,
        FANTASY,
        SKILLS,
        COMPETITION_SWITCHER,
        LIVESCORE,
        ONBOARDING,
        TEAM_SELECTION,
        SHARING,
        GDPR,
        LIVEBLOG,
        RADIO,
        WIDGET,
        PROFILE,
        NOTIFICATION_SETTINGS,
        FAVOURITE_FOLLOWED,
        YOUR_CLUBS,
        TEAM_DETAIL,
        PLAYER_DETAIL,
        MATCH_STATS,
        SEASON_STATS,
        ARTICLE_DETAIL,
        PLAYER_RANKING,
        LINEUPS,
        ABOUT_APP,
        ABOUT_COMPETITION,
        TICKETS,
        TEAMS,
        TEAMS_HEAD_TO_HEAD,
        DRAWS,
        DEBUG_ITEM;
    }
}
