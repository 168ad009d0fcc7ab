/*
 * Holds a team's standings figures as display strings, parcelable so they travel with the row
 * model.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class StandingsTeamStatsDataModel(val win: String, val played: String, val draw: String, val loose: String, val goalsFor: String, val goalsAgainst: String, val goalDifference: String, val points: String) : Parcelable
