/*
 * Parcelable match details for opening the live blog; only the phase name is optional, and the
 * season year is numeric.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class MatchEidosLiveBlogArgs(
    val matchId: String,
    val competitionId: String,
    val seasonYear: Int,
    val phaseName: String?,
    val homeTeamId: String,
    val awayTeamId: String
) : Parcelable
