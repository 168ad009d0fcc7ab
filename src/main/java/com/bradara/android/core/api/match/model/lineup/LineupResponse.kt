/*
 * Lineup payload with optional home and away team data plus a required lineup status.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Match

@JsonClass(generateAdapter = true)
data class LineupResponse(
    val homeTeam: LineupTeamData?,
    val awayTeam: LineupTeamData?,
    val lineupStatus: Match.LineupStatus
)
