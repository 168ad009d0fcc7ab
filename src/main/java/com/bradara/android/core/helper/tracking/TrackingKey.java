/*
 * Holds the string keys and event names used when sending tracking data, as constants nested in
 * four annotation types: user properties set globally, screen properties describing a screen's
 * content, extra event properties, and event names. The annotation types are kept only in source,
 * so they serve as namespaces. Their fields are implicitly public static final string constants,
 * so the values are inlined where they are used. TrackingUtil writes Bundle entries under these
 * keys, so changing a value changes the dimension that gets reported.
 */
package com.bradara.android.core.helper.tracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defining constants used during tracking.
 */
public interface TrackingKey {

    /**
     * User properties are set globally.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserProperty {
        // core custom dimensions
        String USER_ID = "user_id";
        String LANGUAGE = "language";
        String ENVIRONMENT = "environment";
        /**
         * The sent keys differ from the constant names: FOLLOWED_TEAMS is sent as "followed_club"
         * and FAVOURITE_TEAM as "user_club". Only the value reaches the tracker.
         */
        String FOLLOWED_TEAMS = "followed_club";
        String FAVOURITE_TEAM = "user_club";
        String LAST_VISIT_TIMESTAMP = "last_visit_timestamp";
        String LOGIN_STATUS = "login_status";
        String LOGIN_STATUS_TIMESTAMP = "login_status_timestamp";
        String APP_NOTIFICATION = "app_notification";

        // news&video custom dimensions
        String LOCATION_OPT_IN = "user_location_optin";
    }

    /**
     * Screen propertys are used to track the content of the screen.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ScreenProperty {
        // core custom dimensions
        String SCREEN_NAME = "screen_name";
        /**
         * TrackingUtil.buildArticleScreenBundle fills PAGE_SUB_TYPE from the article subtype when
         * that subtype is not empty.
         */
        String PAGE_TYPE = "page_type";
        String PAGE_SUB_TYPE = "page_sub_type";
        String PAGE_NAME = "page_name";

        // news&video custom dimensions
        String CONTENT_SECTION_1 = "content_section_1";
        String CONTENT_SECTION_2 = "content_section_2";
        String CONTENT_SECTION_3 = "content_section_3";
        String COMPETITION = "competition";

        // competition custom dimensions
        String COMPETITION_ID = "competition_id";
        /**
         * COMPETITION_ID and COMPETITION_ID_TICKETS are alternatives.
         * TrackingUtil.addCompetitionIdsToBundle writes only one of them, chosen by its flag.
         */
        String COMPETITION_ID_DRAW = "competition_id_draw";
        String COMPETITION_ID_TICKETS = "competition_id_tickets";
        String MIXED_COMPETITIONS = "mixed_competitions";
        String COMPETITION_PHASE = "competition_phase";
        String COMPETITION_ACRONYM = "competition_acronym";
        String SEASON_YEAR = "season_year";

        // team custom dimensions
        String TEAM_NAME = "team_name";
        String TEAM_ID = "team_id";

        // match custom dimensions
        String MATCH_STATUS = "match_status";
        String MATCH_NAME = "match_name";
        String MATCH_ID = "match_id";

        // hospitality/commercial custom dimensions
        String PARTNERS = "partners";

        String DRAW_NAME = "draw_name";
        String DRAW_ID = "draw_id";
        String DRAW_STATUS = "draw_status";

        // audio custom dimension
        String AUDIO_SHOW_ID = "audio_show_id";

        // artcile custom dimensions
        String ARTICLE_SUBTYPE = "article_subtype";
        /**
         * These article keys, together with PUBLICATION_DATE, are written by
         * TrackingUtil.buildArticleScreenBundle.
         */
        String ARTICLE_CHILD_ID = "article_child_id";
        String ARTICLE_MASTER_ID = "article_master_id";
        String ARTICLE_TYPE = "article_type";
        String ARTICLE_CHILD_TITLE = "article_child_title";
        String PUBLICATION_DATE = "publication_date";

        // player custom dimensions
        String PLAYER_ID = "player_id";
        String PLAYER_NAME = "player_name";

        // stats custom dimensions
        String GROUP_SHORT_NAME = "group_short_name";
        String STATS_TYPE = "stats_type";
    }

    /**
     * This EventPropertys are used as additional properties in events.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventProperty {

        // event related custom dimensions
        String CATEGORY = "category";
        /**
         * CATEGORY ("category") and EVENT_CATEGORY ("event_category") are separate keys. The video
         * event bundle uses EVENT_CATEGORY.
         */
        String EVENT_CATEGORY = "event_category";
        String ACTION = "event_action";
        String LABEL = "event_label";

        // video related custom dimensions
        String VIDEO_ID = "video_id";
        String VIDEO_DURATION = "video_duration";
        String VIDEO_TYPE = "video_type";
        /**
         * Has the same value as ScreenProperty.SCREEN_NAME, so a Bundle given both ends up with a
         * single "screen_name" entry.
         */
        String SCREEN_NAME = "screen_name";
    }

    /**
     * Unlike the other groups, these are event names rather than Bundle keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EventName {
        // core events
        String APP_SIDELOADED_ERROR = "app_sideloaded_error";
        String APP_SIDELOADED_GOOGLE_PLAY_ERROR = "app_sideloaded_error_google_play";
        String APP_SIDELOADED_PLAY_STORE_BUTTON = "app_sideloaded_play_store_button";
        String CAMPAIGN_OPEN = "campaign_open";

        String SCREEN_VIEW = "screenview";
        String SELECT_CONTENT = "select_content";
        String VIEW_ITEM = "view_item";
        String VIEW_SEARCH_RESULTS = "view_search_results";

        /**
         * The casing is not uniform: PAGE_VIEW is upper case "PAGEVIEW" and GENERIC is camel case
         * "gaEvent". SCREEN_VIEW is "screenview" with no underscore.
         */
        String PAGE_VIEW = "PAGEVIEW";
        String GENERIC = "gaEvent";

        // news&video events
        String VIDEO = "video_event";
        String AUDIO = "audio_event";
        String COMPETITION_SWITCHER_SHOWN = "competition_switcher_shown";

        // gdpr events
        String GDPR_ACCEPTED = "gdpr_accepted";
        String GDPR_SCREEN_VIEW = "gdpr_screen_view";
    }
}
