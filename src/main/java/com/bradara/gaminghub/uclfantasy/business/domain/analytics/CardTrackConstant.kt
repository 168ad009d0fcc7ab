/*
 * Gives the string values of card tracking: CardTrackConstant names the overview or feature card,
 * and CardVariant names the button or part of it. In both enums each value is the entry's name in
 * lower case, so a new entry keeps that rule.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.analytics

/** The overview and feature cards as the config's card-tracking map names them. */
enum class CardTrackConstant(val value: String) {
    /**
     * Unlike most card entries, this value has no "card_" prefix; the same holds for POINT_STATUS.
     */
    CREATE_TEAM("create_team"),
    CARD_MANAGE_TEAM("card_manage_team"),
    CARD_TRANSFER("card_transfer"),
    CARD_TRANSFER_ISSUES("card_transfer_issues"),
    CARD_SUBSTITUTIONS("card_substitutions"),
    CARD_SUBSTITUTION_ISSUES("card_substitution_issues"),
    CARD_SUBS_TEAM("card_subs_team"),
    CARD_LIVE("card_live"),
    CARD_LIVE_POINT_CALCULATION("card_live_point_calculation"),
    CARD_PLAYER_IN_PLAY("card_player_in_play"),
    CARD_TOP_PERFORMER("card_top_performer"),
    CARD_POINTS("card_points"),
    CARD_POINTS_SEASON("card_points_season"),
    POINT_STATUS("point_status"),
    /**
     * The with-friend and without-friend league cards are tracked as two separate cards.
     */
    CARD_LEAGUE_WITH_FRIEND("card_league_with_friend"),
    CARD_LEAGUE_WITHOUT_FRIEND("card_league_without_friend"),
    CARD_NOTIFICATION("card_notification")
}

/** Which button or part of a card the tracked click or impression is about. */
enum class CardVariant(val value: String) {
    /**
     * NOT_SET still carries a string value, like every other variant.
     */
    NOT_SET("not_set"),
    VIEW_TEAM("view_team"),
    VIEW_POINTS("view_points"),
    PLAYER_CARD("player_card"),
    MAKE_TRANSFERS("make_transfers"),
    MAKE_SUBSTITUTIONS("make_substitutions"),
    USERS_LEAGUE("users_league"),
    GO_TO_LEAGUES("go_to_leagues"),
    JOIN_LEAGUE("join_league"),
    CREATE_LEAGUE("create_league"),
    CREATE_OR_JOIN_LEAGUE("create_or_join_league"),
    NOTIFICATION_DISMISS("notification_dismiss"),
    NOTIFICATION_OPEN_NOTIFICATION("notification_open_notification")
}
