/*
 * Lists the overview card kinds, each pairing a type string with a view type number.
 * toHomeCardTypeEnum compares strings exactly, so mixed-case names such as "Editorial" or
 * "UclAppMatches" must arrive with that casing.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

/**
 * [typeName] is the card type string matched by [toHomeCardTypeEnum].
 */
enum class OverviewCardTypeEnum(val typeName: String, val viewType: Int) {
    PS5_BANNER("banner", 1),

    DISMISSIBLE("dismissible", 2),

    TEAM("team", 3),

    EDITORIAL("Editorial", 4),

    LEAGUE("league", 5),

    MDSTATUS("mdstatus", 6),

    SEASON_POINTS("seasonpoints", 7),

    /**
     * No entry uses view type 8.
     */
    UCL_APP_MATCHES("UclAppMatches", 9),

    UCL_APP_RULES("UclAppRules", 10),

    UCL_APP_SETTINGS("UclAppSettings", 11),

    SPONSOR_BANNER("sponsorbanner", 12),

    EOTCardType("EOTCard", 13),

    SEASON_STATS("SeasonStats", 14),

    PLAYER_OF_THE_MATCH("playerOfTheMatch", 15),

    AVG_MD_SCORE_GRAPH("mdByMdScoreGraph", 16),

    TOT_PTS_AND_GLOBAL_RANK("totPtsAndGlobalRank", 17),

    NOTIFICATION_REMINDER_CARD("notification_card", 18),

    EOT_PROMO_SLIDER("promoSlider", 19),

    EOT_DREAM_TEAM("dreamteam", 20),
}
