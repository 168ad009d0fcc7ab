/*
 * Lists the screens the fantasy feature tracks, each paired with the path string used as its
 * screen name. Track passes screenName as the key into the config's trackConstant map, so each
 * value must match a config key exactly, character for character.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.analytics

/**
 * Lookups are case-sensitive: FANTASY_MATCHES and FANTASY_MATCHES_ are separate keys
 * ("/fantasy-matches" and "/Fantasy-Matches"), and mixed-case values such as "/Fantasy-overview"
 * only resolve if the config uses the same casing. Changing a value changes which config entry is
 * read and, through page_name, what screen name is reported.
 */
enum class TrackConstant(val screenName: String) {
    FANTASY_POINTS_SCORING("/fantasy-points-scoring"),
    SELECT_CAPTAIN_SCREEN("/select-captain-screen"),
    PRIZES("/prizes"),
    RULES("/rules"),
    SPLASH_SCREEN("/splash-screen"),
    GLOBAL_RANK("/global-rank"),
    COUNTRY_LEAGUE("/country-league"),
    LEAGUES("/leagues"),
    LEAGUES_NOT_LOGIN("/leagues-not-login"),
    LEAGUE_EMPTY("/league-empty"),
    LEAGUE_DETAIL_EMPTY("/league-detail-empty"),
    LEAGUE_DETAIL_ACTIVE("/league-detail-active"),
    /**
     * Capital L here, so a config key written in lowercase will not match.
     */
    LEAGUE_INVITE_LAYER("/League-invite-layer"),
    LEAGUE_SETTINGS("/league-settings"),
    LEAGUE_SETTINGS_EDIT("/league-settings-edit"),
    CREATE_LEAGUE("/create-league"),
    JOIN_LEAGUE_LAYER("/join-league-layer"),
    VIEW_OTHERS_TEAM("/view-others-team"),
    VIEW_MY_TEAM("/view-my-team"),
    FANTASY_EDITORIAL_ALL_ARTICLES("/fantasy-editorial-all-articles"),
    FANTASY_EDITORIAL_ARTICLE("/fantasy-editorial-article"),
    FANTASY_ONBOARDING_CREATE_TEAM("/fantasy-onboarding-create-team"),
    FANTASY_ONBOARDING_TEAM_NAME("/fantasy-onboarding-team-name"),
    FANTASY_ONBOARDING_SAVE_TEAM("/fantasy-onboarding-save-team"),
    FANTASY_OVERVIEW("/Fantasy-overview"),
    FANTASY_MY_TEAM("/Fantasy-My-team"),
    FANTASY_MY_TEAM_LOCKED("/Fantasy-My-team-locked"),
    FANTASY_TRANSFERS_MODE("/fantasy-transfers-mode"),
    FANTASY_TRANSFERS_MODE_SUMMARY("/fantasy-transfers-mode-summary"),
    FANTASY_SUBSTITUTIONS_MODE("/fantasy-substitutions-mode"),
    FANTASY_UPCOMING_FIXTURES_LAYER("/fantasy-upcoming-fixtures-layer"),
    FANTASY_MATCHES("/fantasy-matches"),
    FANTASY_GAME_SETTINGS("/fantasy-game-settings"),
    ACHIEVEMENTS("/achievements"),
    FANTASY_MATCHES_("/Fantasy-Matches"),
    FANTASY_MATCH_DETAIL("/Fantasy-Match-detail"),
    FANTASY_NOTIFICATIONS("/fantasy-notifications"),
    CLUB_LEAGUE("/club-league"),
    FANTASY_SEASON_STATS("/fantasy-season-stats"),
    FANTASY_END_OF_SEASON("/fantasy-end-of-season"),
    FANTASY_ON_BOARDING_SELECT_TEAM("/fantasy-onboarding-select-team"),
    FANTASY_PLAYER_DETAIL_LAYER("/fantasy-player-detail-layer"),
    FANTASY_TRANSFER_HISTORY("/fantasy-transfer-history"),
    FANTASY_TRANSFER_HISTORY_SWW("/fantasy-transfer-history-something-went-wrong"),
    FANTASY_POINTS_SUMMARY("/fantasy-points-summary"),
    FANTASY_POINTS_SUMMARY_ERROR("/fantasy-points-summary-error"),
    TUTORIAL_FIRST_SCREEN("/tutorial-first-screen"),
    TUTORIAL_SECOND_SCREEN("/tutorial-second-screen"),
    TUTORIAL_THIRD_SCREEN("/tutorial-third-screen"),
    PUSH_NOTIFICATION_DIALOG_SCREEN("/push-notification-dialog"),
    /**
     * Empty screen name; getScreenParams then returns only "partners" unless the config has an
     * entry keyed by the empty string.
     */
    UNKNOWN("")
}
