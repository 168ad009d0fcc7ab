/*
 * Holds one side's lineup: bench and field players, coaches and team, which are all required, plus
 * an optional shirt color.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Coach
import com.bradara.android.core.api.match.model.Team

@JsonClass(generateAdapter = true)
data class LineupTeamData(
    val bench: List<LineupPlayer>,
    val coaches: List<Coach>,
    val field: List<LineupPlayer>,
    val team: Team,
    val shirtColor: String?
)
