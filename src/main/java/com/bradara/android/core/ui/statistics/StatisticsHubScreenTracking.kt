/*
 * Builds analytics screen definitions for the statistics hub pages: the team and player lists,
 * their per-stat-type detail pages, and the hub home. Each data class passes four fixed labels to
 * ScreenTrackingDefinition and overrides getScreenNameSuffix. The suffix is a slash-separated path
 * built around the phase value that TrackingUtil derives from the CompetitionPhaseModel. Because
 * these are data classes, two definitions are equal when their phase and stat type match.
 */
package com.bradara.android.core.ui.statistics

import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil

object StatisticsHubScreenTracking {

    // Get Team/Player screen Tracking
    data class ClubsDetail(val competitonPhase: CompetitionPhaseModel, val statsType: String) :
        ScreenTrackingDefinition(
            "stats",
            "stats per teams",
            "stats",
            "teams"
        ) {
        /**
         * The detail suffix ends with a slash after the stat type, so for a phase value P and
         * statsType "goals" this returns "stats/P/teams/goals/".
         */
        override fun getScreenNameSuffix(): String {
            val phase: String = TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
            return "stats/$phase/teams/$statsType/"
        }
    }

    data class PlayersDetail(val competitonPhase: CompetitionPhaseModel, val statsType: String) :
        ScreenTrackingDefinition(
            "stats",
            "stats per players",
            "stats",
            "players"
        ) {
        /**
         * This matches ClubsDetail except for the "players" segment, giving
         * "stats/P/players/goals/" for phase value P and stat type "goals".
         */
        override fun getScreenNameSuffix(): String {
            val phase: String = TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
            return "stats/$phase/players/$statsType/"
        }
    }

    // Team Stat Screen Tracking
    data class Clubs(val competitonPhase: CompetitionPhaseModel) : ScreenTrackingDefinition(
        "stats",
        "stats per teams",
        "stats",
        "teams"
    ) {
        /**
         * Unlike the detail variants, this suffix has no trailing slash, so phase value P gives
         * "stats/P/teams".
         */
        override fun getScreenNameSuffix(): String {
            val phase: String = TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
            return "stats/$phase/teams"
        }
    }

    // Player Stat Screen Tracking
    data class Players(val competitonPhase: CompetitionPhaseModel) : ScreenTrackingDefinition(
        "stats",
        "stats per players",
        "stats",
        "players"
    ) {
        override fun getScreenNameSuffix(): String {
            val phase: String = TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
            return "stats/$phase/players"
        }
    }

    // Home Stat Screen Tracking
    data class Overview(val competitonPhase: CompetitionPhaseModel) : ScreenTrackingDefinition(
        "stats",
        "stats hub",
        "stats",
        TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
    ) {
        /**
         * Unlike the other classes, Overview passes the phase tracking value as the fourth
         * constructor argument instead of a fixed label, and its suffix ends in a slash after the
         * phase.
         */
        override fun getScreenNameSuffix(): String {
            val phase: String = TrackingUtil.getCompetitionPhaseTrackingValue(competitonPhase)
            return "stats/$phase/"
        }
    }
}
