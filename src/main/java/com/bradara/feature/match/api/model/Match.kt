/*
 * Declares the match model that MatchJsonAdapter reads and writes. Only attendance has a JSON name
 * of its own ("matchAttendance"); every other property is sent under its Kotlin name.
 */
package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.Condition
import com.bradara.android.core.api.match.model.KickOffTime
import com.bradara.android.core.api.match.model.Leg
import com.bradara.android.core.api.match.model.MatchDay
import com.bradara.android.core.api.match.model.Minute
import com.bradara.android.core.api.match.model.Stadium
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.common.datamodels.general.Round
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A match as the match API sends it. id, seasonYear, competition, kickOffTime and status are
 * always sent; every other part may be absent. streamUrls holds one stream link per language.
 */
@JsonClass(generateAdapter = true)
data class Match(
    val id: String,
    val fullTimeAt: Date?,
    val seasonYear: Int,
    val awayTeam: Team?,
    val homeTeam: Team?,
    val competition: MatchCompetitionData,
    val kickOffTime: KickOffTime,
    val status: MatchStatus,
    @Json(name = "matchAttendance")
    val attendance: Int?,
    val lineupStatus: LineupStatus?,
    val minute: Minute?,
    val phase: Phase?,
    val condition: Condition?,
    val leg: Leg?,
    val matchday: MatchDay?,
    val playerEvents: PlayerEventsWrapper?,
    val relatedMatches: List<RelatedMatch>?,
    val referees: List<Referee?>?,
    val round: Round?,
    val score: ScoreWrapper?,
    val type: MatchType?,
    val winner: WinnerWrapper?,
    val group: Group?,
    val stadium: Stadium?,
    val playerOfTheMatch: PlayerOfTheMatch?,
    val streamUrls: Map<String, String>?,
) {
    /**
     * Read by constant name from the lineupStatus key; MatchJsonAdapter stores an absent or null
     * value as null rather than picking one of these constants.
     */
    enum class LineupStatus {
        NOT_AVAILABLE,
        AVAILABLE,
        TACTICAL_AVAILABLE
    }
}
