/*
 * Holds one live update of a match, where hash, id and status are required and every other field
 * may be null.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveScore (

    val hash: String,
    val id: String,
    val fullTimeAt: Date?,
    val lineupStatus: Match.LineupStatus?,
    val minute: Minute?,
    val playerEvents: PlayerEventsWrapper?,
    val phase: Phase?,
    val score: ScoreWrapper?,
    val status: MatchStatus,
    val winner: WinnerWrapper?,
    val matchAttendance: Int?
)
