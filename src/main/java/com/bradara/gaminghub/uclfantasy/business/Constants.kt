/*
 * Holds the compile-time constants shared by the fantasy module: fragment tag, game and client
 * ids, storage and database names, paging size, bundle and extra keys, deeplink templates,
 * translation file names, tracking keys and input limits. Each `const val` is inlined wherever it
 * is used, so members can appear unreferenced, and the suppression below silences those unused
 * warnings.
 */
package com.bradara.gaminghub.uclfantasy.business

@Suppress("unused")
object Constants {

    /*
     * Common Global Constants
     */

    // tags
    const val UCL_GAMING_FRAGMENT_TAG = "GamingHostFragment"

    //Game ids
    const val GAMING_ID = "uclfantasy"
    /**
     * Holds the same text as GAMING_ID but is a separate constant, so changing one leaves the
     * other as it is.
     */
    const val GAME_ID = "uclfantasy"

    // Data Store File Name for the module
    const val FANTASY_DATA_STORE = "fantasy_data_store"

    //Client IDs
    const val CLIENT_ID_UCL_APP = "UCL_APP_ANDROID"
    const val CLIENT_ID_GH_APP = "GH_APP_ANDROID"

    /**
     * A separate value from the two string client ids above; nothing here links them.
     */
    const val CLIENT_ID = "1"

    //Database name
    const val DATABASE_NAME = "uclfantasy_db"

    //Page size
    const val PAGE_SIZE = 20

    //Default Tour
    const val DEFAULT_TOUR_ID = 60

    //Backend Server Default Timezone
    const val SERVER_TIMEZONE = "UTC"

    //Extras Keys
    const val EXTRA_SELECTED_PHASE_ID = "phaseId"
    const val EXTRA_SELECTED_MATCH_DAY_ID = "matchDayId"
    const val EXTRA_SELECTED_MATCH_ID = "matchId"

    const val MAINTENANCE_MODE_GAME = "game"

    const val MAINTENANCE_MODE_SECTION = "section"

    const val MAINTENANCE_MODE_COMING_SOON = "coming_soon"

    const val ENABLED = "enabled"

    const val EXTRA_BUNDLE_DATA = "data"
    const val EXTRA_CARD_TYPE = "card_type"
    const val FROM_FEATURE_CARD = "from_card"

    const val EXTRA_TRACKING_DATA = "tracking_data"
    const val EXTRA_IS_OPERATION_SUCCEED = "is_op_success"
    const val EXTRA_MATCH_LIVE_SCORE = "live_score"
    const val EXTRA_TEAM_SAVED = "extra_team_saved"
    const val EXTRA_TEAM_SAVED_MESSAGE = "extra_team_saved_message"

    const val DEEPLINK_HOME = "https://gaming.example/en/uclfantasy/"
    const val DEEPLINK_CREATE_TEAM = "https://gaming.example/en/uclfantasy/create-team"
    const val DEEPLINK_MANAGE_TEAM = "https://gaming.example/en/uclfantasy/manage-team"
    const val DEEPLINK_MATCHES = "https://gaming.example/en/uclfantasy/matches"
    /**
     * The `{{gamedayID}}` placeholder stays in the string as literal text, since a constant does
     * no substitution; a caller has to replace it before the link works.
     */
    const val DEEPLINK_VIEW_TEAM = "https://gaming.example/en/uclfantasy/view-team/{{gamedayID}}"
    const val DEEPLINK_LEAGUE = "https://gaming.example/en/uclfantasy/leagues"
    const val DEEPLINK_DATA = "deeplink_data"
    const val JOIN_LEAGUE_DEEPLINK_DATA = "join_league_deeplink_data"
    const val IS_INCOMPETE_SQUAD = "is_incompete_squad"

    const val EDITORIAL_RULES_ID = "UCL.FANTASY.RULES"
    /**
     * The `{{RULES_ID}}` placeholder is literal text and is not filled in here.
     */
    const val DEFAULT_RULES_PAGE = "https://www.news.example/league/news/{{RULES_ID}}/?iv=true"
    //Encoder
    const val ENCODER = "ISO-8859-1"

    //Share Aspect Ratio
    const val DEFAULT_SHARE_ASPECT_RATIO = "16_9"

    //league Consts
    const val REQUESTED = "requested"
    const val DEFAULT_MIN_CREATE_LEAGUE_LENGTH = 3
    const val DEFAULT_MIN_JOIN_LEAGUE_LENGTH = 10
    /**
     * The listed characters are separated by single spaces, and the quote and backslash are
     * escaped, so the runtime string is ' " | \ / < > ; with spaces between them. A check that
     * tests each character of this string will also match a space.
     */
    const val SPECIAL_CHARACTERS = "' \" | \\ / < > ;"
    const val MAX_TEAM_NAME_CHARACTER = 25

    // Translation Files
    const val TRANSLATIONS = "translations"
    /**
     * The language suffix `en` is fixed in both file names, so no other language is selected
     * through these constants.
     */
    const val TRANSLATION_GAME_FILE_NAME = "translations-new_40_3_en.json"
    const val TRANSLATION_CARD_FILE_NAME = "translations-card_1_2_1_en.json"

    const val TRACKING_KEY_PRICE = "Price"
    const val TRACKING_KEY_SKILL = "skill"
    const val TRACKING_KEY_SORT_BY = "SortBy"
    const val TRACKING_KEY_DATA_TOGGLE = "dataToggle"
    const val TRANSFER_OUT_VIEWPAGER_OFFSET = 70

    //Bundle Keys
    const val REQUEST_KEY_TRANSFER_PLAYER = "trans_op"
    const val REQUEST_KEY_SUBSTITUTE_PLAYER = "subs_op"
}
