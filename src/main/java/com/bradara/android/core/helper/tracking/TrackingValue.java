/*
 * Defines the fixed strings used as tracking values, grouped by nested annotation types such as
 * Environment, Category, ClickAction and PageName that serve only as namespaces. Every member is
 * an implicitly public static final String compile-time constant, so the compiler copies the
 * literal into each caller, and callers must be recompiled when a value changes. Several values
 * carry placeholder tokens, either by concatenation or as a format pattern. The token text stays
 * in the value until a caller substitutes it. Nothing here holds state or runs code.
 */
package com.bradara.android.core.helper.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Types nested in an interface are implicitly public and static, so each group is reached as
 * TrackingValue.Category and so on, with no instance. Fields declared in each group are implicitly
 * public static final.
 */
public interface TrackingValue {

    /**
     * SOURCE retention means the compiler discards any use of this type as an annotation. The
     * constants still work because callers read them as plain static fields, not through
     * annotation reflection. The same holds for every group below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Environment {
        /**
         * Each of the three build environments maps to exactly one value, and the constant names
         * differ from the strings they hold.
         */
        String ADHOC = "pre-production";
        String DEBUG = "integration";
        String STORE = "production";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Variant {
        String VIDEO = "video";
        String PLAYER = "player";
        String TEAM = "team";
        String PHOTOGALLERY = "photogallery";
        String LOGIN = "login";
        String MATCH_DETAIL = "match detail";
        String HIGHLIGHTS = "highlights";
        String ARTICLE = "article";
        /**
         * This combined variant is its own literal, not built from HIGHLIGHTS and MATCH_DETAIL, so
         * editing either of those leaves it unchanged.
         */
        String HIGHLIGHTS_MATCH_DETAIL = "highlights / match detail";
        /**
         * The four form guide values cover side times state: home or away, each collapsed or
         * expanded. The words inside the values are "collapse" and "expand".
         */
        String FORM_GUIDE_HOME_COLLAPSED = "home collapse";
        String FORM_GUIDE_HOME_EXPAND = "home expand";
        String FORM_GUIDE_AWAY_COLLAPSED = "away collapse";
        String FORM_GUIDE_AWAY_EXPAND = "away expand";
        String CREATE_ACCOUNT = "create account";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Name {
        /**
         * The value ends in " - ", so text is meant to follow it. Sent alone, it keeps the
         * trailing separator.
         */
        String LIVE_AUDIO = "Live audio - ";
        String EDITORIAL_POST_WITH_PICTURE = "Editorial - post with picture";
        String PHOTO_GALLERY = "Photo gallery";
        /**
         * The qualified form Name.PLACEHOLDER_ROUND_ID lets this line use a constant declared
         * further down without an illegal forward reference. The result is "ranking evolution -
         * PLACEHOLDER_ROUND_ID - PLACEHOLDER_ROUND_NAME", with both tokens still literal.
         */
        String RANKING_EVOLUTION = "ranking evolution - " + Name.PLACEHOLDER_ROUND_ID + " - " + Name.PLACEHOLDER_ROUND_NAME;
        String SKILLS_GROUP = "skill of the day - " + Name.PLACEHOLDER_ROUND_ID + " - " + Name.PLACEHOLDER_ROUND_NAME;
        String SINGUP_CARD = "sign up card";
        String STANDINGS = "Standings";
        /**
         * The value is "draw - PLACEHOLDER_DRAW_ID". Tokens in this group have no brackets, while
         * PageName.PLACEHOLDER_DRAW_ID is "[PLACEHOLDER_DRAW_ID]", so a replacement written for
         * one form does not match the other.
         */
        String DRAW = "draw - " + Name.PLACEHOLDER_DRAW_ID;
        /**
         * This holds the same literal as Category.STATS_CARD, so the value alone does not tell
         * which group it came from.
         */
        String STATS_CARD = "stats card";
        String EDITORS_PICK = "editors pick";
        String POPULAR_MATCH = "popular match";
        /**
         * These tokens are declared after the constants that embed them. That is legal because
         * they are compile-time constants referenced by qualified name.
         */
        String PLACEHOLDER_DRAW_ID = "PLACEHOLDER_DRAW_ID";
        String PLACEHOLDER_ROUND_ID = "PLACEHOLDER_ROUND_ID";
        String PLACEHOLDER_ROUND_NAME = "PLACEHOLDER_ROUND_NAME";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Category {
        /**
         * Matching against these values is case-sensitive, and capitalization is mixed here:
         * "Swipe" and "Impression" are capitalized, the rest are lower case.
         */
        String SWIPE = "Swipe";
        String AUDIO_CARD = "audio card";
        /**
         * Several constant names omit the "card" suffix that their values carry: VIDEO is "video
         * card", ARTICLE is "article card" and DRAW is "draw card". LINEUP_CARD ("lineup card")
         * and LINEUP ("match lineup") are distinct values.
         */
        String VIDEO = "video card";
        String ALL_MATCHES_CARD = "all matches";
        String LINEUP_CARD = "lineup card";
        String IMPRESSION = "Impression";
        String MATCH_GROUPED_MINI_CARD = "match grouped mini card";
        String MATCH_AT_A_GLANCE_MINI_CARD = "match at a glance mini card";
        String HISTORY = "history";
        String STATS_CARD = "stats card";
        String SKILLS_CARD = "skills card";
        String SPECTATOR = "spectator";
        String POLL_CARD = "poll card";
        String ARTICLE = "article card";
        String DRAW = "draw card";
        String STANDINGS = "standings";
        String FORM_GUIDE = "form guide";
        String SPONSORED_CARD = "sponsored card";
        String PHOTO_GALLERY_CARD = "photo gallery card";
        String LINEUP = "match lineup";
        String HEAD_TO_HEAD = "head to head";
        String INJURIES_SUSPENSIONS = "suspensions & injuries";
        String MATCH = "match card";
        String MATCH_FEED_ENTRY = "match feed entry";
        String LOGIN = "login";
    }

    /**
     * Some values here repeat ones in ContentSection2, for example "players", "teams" and "match",
     * so the section level has to be known to tell them apart.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentSection3 {
        String VIDEO = "video";
        String VIDEOS = "videos";
        String MATCH = "match";
        String PLAYERS = "players";
        String TEAMS = "teams";
        String FINALS = "finals";
        String PHOTOS = "photos";
        String WINNERS = "winners";
        String NOTIFICATIONS = "notifications";
        String NEWS = "news";
        String HUB = "hub";
        String REGISTRATION = "registration";
        String DRAW_PREVIEW = "draw preview";
        String GROUPS = "groups";
        String CLUBS_BY_SEASON = "clubs by season";
        String MATCHES_BY_SEASON = "matches by season";
        String TEAM_PICKER = "team picker";
        String SPLASH = "splash";
        String SEASONS = "seasons";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ContentSection2 {
        String YOUR_TEAMS = "your teams";
        String PROFILE = "profile";
        /**
         * The value has no space, unlike similar multi-word values such as "your teams".
         */
        String PERFORMANCE_ZONE = "performancezone";
        String SETTINGS = "settings";
        String STATS = "stats";
        String MATCHES = "matches";
        String STANDINGS = "standings";
        String LINEUPS = "lineups";
        String PLAYERS = "players";
        String HOSPITALITY = "hospitality";
        String H2H = "h2h";
        String ABOUT = "about";
        String MATCH = "match";
        String FORM_GUIDE = "form guide";
        String TEAMS = "teams";
        String DRAWS = "draws";
        String MENU = "menu";
        /**
         * The value is only "suspensions" and does not include "injuries";
         * PageType.SUSPENSIONS_AND_INJURIES holds the same word.
         */
        String SUSPENSIONS_AND_INJURIES = "suspensions";
        String GALLERY = "gallery";
        String MATCH_CALENDAR = "match calendar";
        String HISTORY = "history";
        String ONBOARDING = "onboarding";
        /**
         * The value contains an ampersand, which separates URL query parameters, so it would need
         * percent-encoding if placed in a query string.
         */
        String NEWS_AND_VIDEO = "news&video";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Label {
        String COMPETITION = "competition";
        String ONBOARDING = "onboarding";
        String STATS = "stats";
        String SPECTATOR = "spectator";
        String YOUR_TEAMS = "your teams";
        String PROFILE = "profile";
        String PHOTO_DETAIL = "photo detail";
        String HISTORY = "history";
        /**
         * Only this label is capitalized and uses spaces between capitalized words; the other
         * labels are lower case.
         */
        String COMMENTARY_LIVE_STREAM = "Commentary Live Stream";
    }


    @Retention(RetentionPolicy.SOURCE)
    @interface SponsorType {
        /**
         * Sponsor types are hyphenated lower-case words, unlike the space-separated values in most
         * other groups.
         */
        String MAIN_SPONSOR = "main-sponsor";
        String PRESENTED_BY = "presented-by";
        String STANDARD_LOGO = "standard-logo";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SwipeAction {
        /**
         * The two image swipes lack the "Swipe carousel - " prefix that every other value here
         * shares. That prefix is repeated as a literal in each value, not built from a shared
         * constant.
         */
        String PREVIOUS_IMAGE = "Previous image";
        String NEXT_IMAGE = "Next image";

        String SEASON_PICKER = "Swipe carousel - Season picker";

        String TOP_PERFORMING_TEAMS = "Swipe carousel - Top Performing Teams";
        String TOP_PERFORMING_PLAYERS = "Swipe carousel - Top Performing Players";

        String STATS_APPEARANCES = "Swipe carousel - Appearances";
        String STATS_ATTACKING = "Swipe carousel - Attacking";
        String STATS_DEFENDING = "Swipe carousel - Defending";
        String STATS_GOALKEEPING = "Swipe carousel - Goalkeeping";
        String STATS_POSSESION = "Swipe carousel - Possesion";

        String SEASON_STATS = "Swipe carousel - Season stats";
        String SEASON_MATCHES = "Swipe carousel - Season matches";

        String CLASSIC_GAMES = "Swipe carousel - Classic games";

        String POPULAR_MATCHES = "Swipe carousel - Popular matches";

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ClickAction {
        String NO_FAVORITE_TEAM = "No favorite team";
        String SKIP_TEAM_SELECTION = "Skip team selection";
        /**
         * The value is "Select favorite - [PLACEHOLDER_TEAM_NAME]". The bracketed token comes from
         * PLACEHOLDER_TEAM_NAME below, and the words in the value use "favorite" although the name
         * says FAVOURITE.
         */
        String SELECT_FAVOURITE_TEAM = "Select favorite - " + ClickAction.PLACEHOLDER_TEAM_NAME;
        String REMOVE_FAVOURITE_TEAM = "Remove favorite - " + ClickAction.PLACEHOLDER_TEAM_NAME;
        String SELECT_FOLLOWED_TEAM = "Select followed - " + ClickAction.PLACEHOLDER_TEAM_NAME;
        String REMOVE_FOLLOWED_TEAM = "Remove followed - " + ClickAction.PLACEHOLDER_TEAM_NAME;
        String PLAYER_RANKING = "Player ranking";
        /**
         * This value carries two tokens: "Select [PLACEHOLDER_NUMBER] followed team/s -
         * [PLACEHOLDER_TEAM_NAME]". For example, with 3 and "Team A" substituted it would read
         * "Select 3 followed team/s - Team A". Each token must be replaced separately.
         */
        String SELECT_FOLLOWED_TEAMS = "Select " + ClickAction.PLACEHOLDER_NUMBER + " followed team/s - " + ClickAction.PLACEHOLDER_TEAM_NAME;
        String PLACEHOLDER_TEAM_NAME = "[PLACEHOLDER_TEAM_NAME]";
        String PLACEHOLDER_NUMBER = "[PLACEHOLDER_NUMBER]";
        String LOGIN_TO_WATCH_HIGHLIGHTS = "Login to watch highlights";
        String AUTOPLAY_SETTINGS_ALWAYS = "Change autoplay settings - always";
        String AUTOPLAY_SETTINGS_NEVER = "Change autoplay settings - never";
        String AUTOPLAY_SETTINGS_WIFI = "Change autoplay settings - wifi";
        /**
         * This uses a %s format specifier rather than a bracket token, so it is filled with
         * String.format. For example, String.format(SWITCH_TO_COMPETITION, "X") yields "Switch to
         * X". A string replace on bracket tokens leaves it untouched.
         */
        String SWITCH_TO_COMPETITION = "Switch to %s";
        String OPEN_IMAGE = "Open image";
        String STATISTICS_TAB_PLAYER = "Tab Player stats";
        String STATISTICS_TAB_TEAM = "Tab Team stats";
        String TOP_PERFORMING_SHOW_MORE_PLAYER = "Show more player stats";
        String TOP_PERFORMING_SHOW_MORE_TEAM = "Show more team stats";
        String COMPETITION_SWITCHER = "Open competition switcher";
        String COMPETITION_SWITCHER_TOOLTIP = "Helper - Competition switcher";
        String CHANGE_COMPETITION_PHASE_QUALIFYING = "Change phase Qualifying";
        String CHANGE_COMPETITION_PHASE_TOURNAMENT = "Change phase Tournament";
        String TAP_ALL_SEASONS = "Tap all seasons";
        String BOTTOM_BAR_MORE = "Tab Bar - Access more";
        String LOGOUT = "Logout";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AudioBars {
        /**
         * The values mix two prefixes: bar events start with "Audio bar - " and button events with
         * "Audio - ".
         */
        String EXPANDED = "Audio bar - Open expanded view";
        String BUTTON_PLAY = "Audio - Play";
        String LOADED = "Audio bar - Loaded";
        String BUTTON_STOP_PAUSE = "Audio - Stop/Pause";
        String BUTTON_CLOSE = "Audio bar - Close";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface AudioAction {
        /**
         * Play, Buffering, Pause and Error have the same literals as in VideoAction, so the action
         * value alone does not tell audio from video.
         */
        String PLAY = "Play";
        String BUFFERING = "Buffering";
        String PAUSE = "Pause";
        String RESUME = "Resume";
        String ERROR = "Error";
        String STOP = "Stop";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface VideoAction {
        String PLAY = "Play";
        String BUFFERING = "Buffering";
        String PAUSE = "Pause";
        /**
         * Progress steps run in 20 percent intervals. The full-length step is "Watch to end", not
         * "Progress 100%".
         */
        String PROGRESS_20 = "Progress 20%";
        String PROGRESS_40 = "Progress 40%";
        String PROGRESS_60 = "Progress 60%";
        String PROGRESS_80 = "Progress 80%";
        String PROGRESS_100 = "Watch to end";
        String ERROR = "Error";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface General {
        String AUDIO_CATEGORY = "Audio";
        String CLICK_CATEGORY = "Click";
        /**
         * This group mixes capitalized category words ("Audio", "Click", "Videos") with snake_case
         * keys such as "photogallery_title" and lower-case phase values ("qualifying",
         * "tournament", "all").
         */
        String PHOTOGALLERY_TITLE = "photogallery_title";
        String ARTICLE_TITLE = "article_title";
        String VIDEO_TITLE = "video_title";
        String VIDEO_TYPE = "video_type";
        String VIDEO_CATEGORY = "Videos";
        String QUALIFYING = "qualifying";
        String TOURNAMENT = "tournament";
        String ALL = "all";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PageSubType {
        String HOSPITALITY = "hospitality";
        String YOUR_TEAMS = "your teams";
        String HISTORY = "history";
        String COMPETITION = "competition";
        String STATISTICS_PLAYER = "stats per players";
        String STATISTICS_TEAM = "stats per teams";
        String STATISTICS_HUB = "stats hub";
        /**
         * NO_FAV, FAV and FAVOURITE hold three distinct values: "no fav", "fav" and "favorite".
         * They do not compare equal to one another.
         */
        String NO_FAV = "no fav";
        String FAV = "fav";
        String FAVOURITE = "favorite";
        String LOGIN = "login";
        String EDIT = "edit";
        String DETAIL = "detail";
        String MATCH = "match";
        String COMMENTARY = "commentary";
        String NEWS = "news";
        String ABOUT = "about";
        String T_AND_C = "t&c";
        String SURVEY = "survey";
        String TICKETING = "ticketing";
        String COMPETITION_CALENDAR = "competition calendar";
        String EMPTY = "empty";
        String SELECTED = "selected";
        String FOLLOWED = "followed";
        String NOTIFICATIONS = "notifications";
        String DRAWS = "draws";
        String TEAMS = "teams";
        String PLAYERS = "players";
        String PHOTOS = "photos";
        String CURRENT_SEASON = "current season";
        String FREE_PHOTO = "free photo";

        String VIDEOS = "videos";
        String HIGHLIGHTS = "highlights";

        String WINNERS_HISTORY = "winners history";

        String FINALS_HISTORY = "finals history";

        String GROUP_STANDINGS = "group standings";

        String CARD_GROUPING_EXPANDED = "card grouping expanded";

        String SEASONS = "seasons";

        String WOMEN_HOME = "women home";

        String FPZ_PLAYER_GRID = "FPZ player grid";

        String PHOTO_GALLERY = "photo gallery";

        String SPLASH = "splash";

        String TEAM_STATISTICS = "team stats";

        String CALENDAR_BY_TEAM = "calendar by team";

        String LIST_OF_TEAMS = "list of teams";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PageName {
        /**
         * Values in this group start with the token "[PLACEHOLDER_COMPETITION]" and end with a
         * slash. For example, ARTICLE is "[PLACEHOLDER_COMPETITION]news/". The forward reference
         * compiles because it is qualified and the field is a constant.
         */
        String ARTICLE = PageName.PLACEHOLDER_COMPETITION + "news/";

        String VIDEOPLAYLIST = PageName.PLACEHOLDER_COMPETITION + "video/playlist/";

        String VIDEO = PageName.PLACEHOLDER_COMPETITION + "stories/video/";

        String TEAM_PICKER_FOLLOWED = PageName.PLACEHOLDER_COMPETITION + "teampicker/followed/";

        String TEAM_PICKER_FAVOURITE = PageName.PLACEHOLDER_COMPETITION + "teampicker/favourite/";

        String HOSPITALITY_BASE = PageName.PLACEHOLDER_COMPETITION + "hospitality/";

        String HISTORY_BASE = PageName.PLACEHOLDER_COMPETITION + "history/";

        /**
         * HISTORY_HUB_OVERVIEW holds exactly the same string as HISTORY_BASE,
         * "[PLACEHOLDER_COMPETITION]history/", so the two are indistinguishable once sent.
         */
        String HISTORY_HUB_OVERVIEW = PageName.PLACEHOLDER_COMPETITION + "history/";

        String HISTORY_HUB_WINNERS = PageName.PLACEHOLDER_COMPETITION + "history/winners/";

        String HISTORY_HUB_FINALS = PageName.PLACEHOLDER_COMPETITION + "history/finals/";

        String HISTORY_HUB_SEASONS = PageName.PLACEHOLDER_COMPETITION + "history/seasons/";

        String HISTORY_HUB_VIDEO = PageName.PLACEHOLDER_COMPETITION + "history/videos/";

        String STORIES_BASE = PageName.PLACEHOLDER_COMPETITION + "stories/";

        String STORIES_VIDEOS = PageName.PLACEHOLDER_COMPETITION + "stories/videos/";

        String STORIES_PHOTOS = PageName.PLACEHOLDER_COMPETITION + "stories/photos/";

        String STORIES_NEWS = PageName.PLACEHOLDER_COMPETITION + "stories/news/";

        String STORIES_HIGHLIGHTS_VIDEOS = PageName.PLACEHOLDER_COMPETITION + "stories/videos/highlights/";

        /**
         * The locked variant is the highlights path with "locked/" appended, so a prefix match on
         * the highlights path also matches it.
         */
        String STORIES_HIGHLIGHTS_VIDEOS_LOCKED = PageName.PLACEHOLDER_COMPETITION + "stories/videos/highlights/locked/";

        String ONBOARDING_PICK_FAVOURITE = PageName.PLACEHOLDER_COMPETITION + "onboarding/pickfavourite/";

        /**
         * The value path segment is "pickfollowed", while the constant name says FOLLOWING.
         */
        String ONBOARDING_PICK_FOLLOWING = PageName.PLACEHOLDER_COMPETITION + "onboarding/pickfollowed/";

        String PLACEHOLDER_GROUP_NAME = "[PLACEHOLDER_GROUP_NAME]";

        String PLACEHOLDER_DRAW_ID = "[PLACEHOLDER_DRAW_ID]";

        /**
         * This wraps the same token text in slashes, so replacing "[PLACEHOLDER_COMPETITION]" in a
         * string that holds this value leaves the slashes around the substituted text.
         */
        String COMPETITION_PATH = "/[PLACEHOLDER_COMPETITION]/";

        String PLACEHOLDER_COMPETITION = "[PLACEHOLDER_COMPETITION]";

        String PLACEHOLDER_TEAM_ID = "[PLACEHOLDER_TEAM_ID]";

        String PLACEHOLDER_PLAYER_NAME = "[PLACEHOLDER_PLAYER_NAME]";

        String NOT_DEFINED = "";

        /**
         * This is a prefix of both TEAM_PICKER_FOLLOWED and TEAM_PICKER_FAVOURITE, and the fully
         * qualified reference resolves to the same constant as the shorter PageName form used
         * above.
         */
        String BASE_TEAM_PICKER = TrackingValue.PageName.PLACEHOLDER_COMPETITION + "teampicker/";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Metadata {
        /**
         * Metadata values are capitalized, unlike the lower-case page values.
         */
        String ELIMINATED = "Eliminated";
        String PLAYING = "Playing";
        String YOUR_COUNTRY = "Your country";
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PageType {
        /**
         * The value is "yourteams" without a space, while ContentSection2, Label and PageSubType
         * use "your teams"; these strings are not equal.
         */
        String YOUR_TEAMS = "yourteams";
        String MATCH = "match";
        String STANDINGS = "standings";
        String VIDEO = "video";
        String VIDEOPLAYLIST = "videoplaylist";
        String PHOTO = "photo";
        String ONBOARDING = "onboarding";
        String SETTINGS = "settings";
        String PRIMING = "priming";
        String LOCKED_STATE = "locked state";
        String H2H = "h2h";
        String MATCH_INFO = "matchinfo";
        String HUB = "hub";
        String FORM_GUIDE = "form guide";
        String LINEUPS = "lineups";
        String TEAM = "team";
        String SQUAD = "squad";
        String PLAYER = "player";
        String HOSPITALITY = "hospitality";
        String TEAM_LISTING = "team listing";
        String MATCH_LISTING = "match listing";
        String MENU = "menu";
        String SUSPENSIONS_AND_INJURIES = "suspensions";
        String DRAW_PREVIEW = "draw preview";
        String GALLERY = "gallery";
        String MATCH_COMMENTARY = "match commentary";
        /**
         * MATCH_STANDINGS holds the same string as STANDINGS, so the two page types cannot be told
         * apart by value.
         */
        String MATCH_STANDINGS = "standings";
        String PROFILE = "profile";
        String FANTASY = "uclfantasy";
        String STORYTELLING = "storytelling";
        String DRAW = "draw";
        /**
         * VIDEO_PLAYLIST ("video playlist") and VIDEOPLAYLIST ("videoplaylist") differ only by a
         * space, and they do not compare equal.
         */
        String VIDEO_PLAYLIST = "video playlist";
        String ARTICLE = "article";
        String SEASON = "season";
        String MATCHES = "matches";
        String RANKING = "ranking";
        String STATISTICS = "stats";
    }
}
