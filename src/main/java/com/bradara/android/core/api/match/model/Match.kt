/*
 * Describes one match as decoded from JSON by a Moshi adapter. Only id, seasonYear, competition,
 * kickOffTime and status are non-null; every other field may be null, and streamUrls falls back to
 * null when absent.
 */
package com.bradara.android.core.api.match.model

import com.bradara.feature.match.api.model.PlayerOfTheMatch
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates this adapter at compile time, so decoding fails when a non-null field is missing
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Match(
        val id: String,
        val fullTimeAt: Date?,
        val seasonYear: Int,
        val awayTeam: Team?,
        val homeTeam: Team?,
        val competition: Competition,
        val kickOffTime: KickOffTime,
        val status: MatchStatus,
        val matchAttendance: Int?,
        val lineupStatus: LineupStatus?,
        val minute: Minute?,
        val phase: Phase?,
        val condition: Condition?,
        val leg: Leg?,
        val matchday: MatchDay?,
        val playerEvents: PlayerEventsWrapper?,
        val relatedMatches: List<RelatedMatch>?,
        val referees: List<Referee>?,
        val round: Round?,
        val score: ScoreWrapper?,
        val type: MatchType?,
        val winner: WinnerWrapper?,
        val group: Group?,
        val stadium: Stadium?,
        val playerOfTheMatch: PlayerOfTheMatch?,
        /** The match's stream link by language (locale name). */
        val streamUrls: Map<String, String>? = null
) {
    /**
     * Moshi decodes these by constant name, so a lineup value outside these three fails decoding.
     */
    enum class LineupStatus {
        NOT_AVAILABLE,
        AVAILABLE,
        TACTICAL_AVAILABLE
    }
}
