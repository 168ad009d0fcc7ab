/*
 * Declares a content contract with optional legal text and a nullable flag for enabling it, plus
 * two nested enums: screen or content types, and poll types. Each Type constant derives a numeric
 * menu entry id from its position in the enum.
 */
package com.bradara.feature.common.datamodels.general

interface CoreContent {

    val legalText: String?

    val legalTextEnabled: Boolean?

    enum class Type {
        // Declaration order is significant: menuEntryId is computed from ordinal, so inserting,
        // removing or reordering constants shifts the ids of every constant that follows.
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
        GAMING_RAIL,
        UEL_PLAYER_OF_THE_WEEK,
        UEFA_STORE,
        MORE_MENU,
        SPLASHSCREEN,
        FANTASY,
        PREDICTOR_V2,
        BRACKET,
        POLLGAMES,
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
        ARTICLE_DETAIL,
        PLAYER_RANKING,
        LINEUPS,
        ABOUT_APP,
        ABOUT_COMPETITION,
        TICKETS,
        TICKETING,
        TEAMS,
        TEAMS_HEAD_TO_HEAD,
        DRAWS,
        ADVERTISEMENT,
        GOAL_CELEBRATION,
        TOPSCORER,
        PODCAST,
        EVENT_COMPANION,
        TEAM_SUSPENSION,
        MATCH_DETAIL,
        FORCE_UPDATE,
        COMPETITION_WINNER,
        DRAW,
        LINEUPS_SHARE,
        FAN_PASS,
        MORE_OR_LESS,
        TOP_TIP,
        DEBUG_SETTINGS_SCREEN,
        DEBUG_DRAW_DETAIL_SCREEN,
        DEBUG_EXAMPLE_FEED_SCREEN,
        DEBUG_TOP_SCORER_SCREEN,
        DEBUG_ARTICLE_OPENER_SCREEN,
        DEBUG_TICKETS_SCREEN,
        DEBUG_GOAL_CELEBRATION_SCREEN,
        DEBUG_MATCH_VIEW_STATES,
        DEBUG_MATCH_RELATED_DATA_SCREEN,
        DEBUG_FIREBASE_INSTANCE_ID_SCREEN,
        DEBUG_PUSHWOOSH_HWID_SCREEN,
        DEBUG_NOTIFICATION_SETTINGS_SCREEN;

        // Multiplies the ordinal by 31. For example, HOME gives 0, MATCHES_DRAWS gives 31 and
        // CLUBS gives 62, so every constant gets a distinct id.
        fun menuEntryId(): Int = 31 * ordinal
    }

    enum class PollType {
        GOT,
        POTW
    }
}
