/*
 * Holds one standings row: a required team plus nullable counts and flags, so absent or null JSON
 * values for those become null instead of failing.
 */
package com.bradara.android.core.api.standings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.match.model.Team

@JsonClass(generateAdapter = true)
data class StandingItem(
    val team: Team,
    val rank: Int?,
    val played: Int?,
    val won: Int?,
    val drawn: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val goalDifference: Int?,
    val points: Int?,
    val isLive: Boolean?,
    val qualified: Boolean?
)
