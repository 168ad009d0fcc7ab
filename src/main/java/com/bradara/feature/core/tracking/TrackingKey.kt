/*
 * Holds the parameter keys of tracked screens; each ScreenProperty constant carries the literal
 * key string its value is sent under.
 */
package com.bradara.feature.core.tracking

/**
 * The keys tracked screens and events are sent with.
 */
object TrackingKey {

    /**
     * The properties of a tracked screen; every screen event carries each key, null when unset.
     */
    enum class ScreenProperty(val parameterKey: String) {
        /**
         * parameterKey is the lower snake case form of the constant's name. Analytics sees these
         * strings, so renaming one changes the reported parameter.
         */
        SCREEN_NAME("screen_name"),
        PAGE_TYPE("page_type"),
        PAGE_SUB_TYPE("page_sub_type"),
        PAGE_NAME("page_name"),
        PAGE_LANGUAGE("page_language"),
        CONTENT_SECTION_1("content_section_1"),
        CONTENT_SECTION_2("content_section_2"),
        CONTENT_SECTION_3("content_section_3"),
        COMPETITION("competition"),
        COMPETITION_ID("competition_id"),
        /**
         * drawTrackingDefinition also puts this same key as a literal string into its extra
         * parameters, so a change here does not reach there.
         */
        COMPETITION_ID_DRAW("competition_id_draw"),
        COMPETITION_ID_TICKETS("competition_id_tickets"),
        COMPETITION_DATE("competition_date"),
        COMPETITION_PHASE("competition_phase"),
        MIXED_COMPETITIONS("mixed_competitions"),
        TEAM_ID("team_id"),
        MATCH_STATUS("match_status"),
        MATCH_NAME("match_name"),
        MATCH_ID("match_id"),
        PARTNERS("partners"),
        AUDIO_SHOW_ID("audio_show_id"),
        ARTICLE_CHILD_ID("article_child_id"),
        ARTICLE_MASTER_ID("article_master_id"),
        ARTICLE_TYPE("article_type"),
        ARTICLE_CHILD_TITLE("article_child_title"),
        PUBLICATION_DATE("publication_date"),
        PLAYER_ID("player_id"),
        PLAYER_NAME("player_name"),
        POLL_STATUS("poll_status"),
        STATS_TYPE("stats_type"),
    }
}
