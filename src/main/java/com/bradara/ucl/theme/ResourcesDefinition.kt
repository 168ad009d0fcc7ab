/*
 * Holds the base names that theme-dependent colours, fonts and drawables are looked up by, grouped
 * by resource type in nested objects. The strings go to ResourcesLocator, which prefixes each with
 * a theme identifier and an underscore and asks Android's resources for an id of the matching
 * type. A name therefore resolves only if a theme in the list ships a resource called
 * themeId_name. Nothing here holds state, and the values are compile-time constants inlined at
 * each use.
 */
package com.bradara.ucl.theme

/**
 * A namespace only: callers reach names as ResourcesDefinition.Colors.text01, and the nested
 * objects are never instantiated.
 */
object ResourcesDefinition {

    /**
     * Colour keys, looked up with getColorId under the resource type "color". Each value equals
     * its constant name, so with a theme identifier "dark" the key text01 resolves to the resource
     * dark_text01. Camel case works here because colour names are declared inside values XML
     * rather than as file names.
     */
    object Colors {
        const val accent01 = "accent01"
        const val accent02 = "accent02"
        const val accent03 = "accent03"
        const val accentAlt01 = "accentAlt01"
        const val accentAlt02 = "accentAlt02"
        const val accentAlt03 = "accentAlt03"
        const val background = "background"
        const val bottomNavigationBg = "bottomNavigationBg"
        const val data01 = "data01"
        const val data02 = "data02"
        const val data03 = "data03"
        const val data04 = "data04"
        const val elevation01 = "elevation01"
        const val elevation02 = "elevation02"
        const val elevation03 = "elevation03"
        const val interaction = "interaction"
        const val interactionCompl = "interactionCompl"
        const val interactionHighContrast = "interactionHighContrast"
        const val navigationBar = "navigationBar"
        const val primary01 = "primary01"
        const val primary02 = "primary02"
        const val primary03 = "primary03"
        const val primary04 = "primary04"
        const val secondary01 = "secondary01"
        const val secondary02 = "secondary02"
        const val secondary03 = "secondary03"
        const val secondary04 = "secondary04"
        const val support01 = "support01"
        const val support01A = "support01A"
        const val support01B = "support01B"
        const val support02 = "support02"
        const val support02A = "support02A"
        const val support02B = "support02B"
        const val support03 = "support03"
        const val support03A = "support03A"
        const val support03B = "support03B"
        const val support04 = "support04"
        const val support04A = "support04A"
        const val support04B = "support04B"
        const val support05 = "support05"
        const val support05A = "support05A"
        const val support05B = "support05B"
        const val tertiary01 = "tertiary01"
        const val tertiary02 = "tertiary02"
        const val tertiary03 = "tertiary03"
        const val tertiary04 = "tertiary04"
        const val text01 = "text01"
        const val text02 = "text02"
        const val text03 = "text03"
        const val text04 = "text04"
        const val text05 = "text05"
        const val ui01 = "ui01"
        const val ui02 = "ui02"
        const val ui03 = "ui03"
        const val ui04 = "ui04"
        const val ui05 = "ui05"
        const val ui06 = "ui06"
    }

    /**
     * Font keys, looked up with getFontId under type "font". The value is snake case because font
     * resources are file-based, and Android allows only lowercase letters, digits and underscores
     * in their names.
     */
    object Fonts {
        const val competitionBold = "competition_bold"
    }

    /**
     * Drawable keys, looked up with getDrawableId or getDrawableOrFallback under type "drawable".
     * Unlike Colors, many values differ from their constant names. Each theme's drawable file must
     * be named after the string value, following its theme prefix, not after the Kotlin name.
     */
    object Drawables {
        const val playerRankingCard = "bg_player_ranking"
        const val bgClubHeader = "bg_club_header"
        const val bgClubs = "bg_clubs"
        const val bgHistoryHub = "bg_history_hub"
        const val bgHistorySeasonHub = "bg_history_season_hub"
        const val bgHomefeed = "home_feed_background"
        const val bgHomefeedHeader = "homefeed_header"
        const val bgPlayers = "bg_players"
        const val bgProfile = "bg_profile"
        const val bgProfileHeader = "bg_profile_header"
        const val bgYourTeamsHeader = "your_teams_header"
        /**
         * With theme identifier "dark" this resolves to dark_more_menu, so renaming the constant
         * changes no resource name, and renaming the value breaks the lookup.
         */
        const val drawerBackground = "more_menu"
        const val statsOwnGoalFor = "own_goals_for"
        const val defaultBackground = "default_background"
        const val fullCompetitionLogo = "full_competition_logo"
        const val competitionLogo = "competition_logo"
        const val competitionLogoInversed = "competition_logo_inversed"
        const val competitionLogoSplashScreen = "splashscreen_competition_logo"
        const val articleHeader = "article_header"
        const val bgSplashScreen = "splashscreen_background"
        const val statsGoalHead = "stats_goal_head"
        const val statsGoalLeftFoot = "goal_left_foot"
        const val statsGoalRightFoot = "goal_right_foot"
        const val statsGoalOther = "goal_other"
        const val standingsHeader = "header_standings"
        const val matchesHeaderBackground = "bg_matches_header"
        const val pollCardBackground = "bg_poll_card"
        const val drawCardBackground = "draw_card_background"
        const val bgDrawDetail = "bg_draw_detail"
        const val placeholderStadium = "placeholder_stadium"
        /**
         * Here too, the resource is found by the value technical_observer, not by the constant's
         * name.
         */
        const val liveblogStarReporter = "technical_observer"
        const val finalMatchCardHeaderImage = "final_match_card_header"
        const val minicardStats = "minicard_stats"
        const val minicardLineup = "minicard_lineup"
        const val bgHospitality = "bg_hospitality"
        const val lineupPitch = "lineup_pitch"
        const val userProfileHeader = "user_profile_header"
        const val bgLineupsShare = "bg_lineups_share"
        const val playerRankingHeader = "player_ranking_header_background"
        const val noStatsAvailable = "no_stats_available"
        const val onboardingGdprLogo = "onboarding_gdpr_logos"
        const val bgOnboardingGdpr = "bg_onboarding_gdpr"
        const val onboardingFollowingHeader = "onboarding_following_header"

        const val matchHeader = "match_header"
        const val highlightsLoginBackground = "bg_highlights_login"

    }
}
