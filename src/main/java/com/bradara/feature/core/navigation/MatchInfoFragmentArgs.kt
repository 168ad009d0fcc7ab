/*
 * Bundles one match's id, season, competition, phase and both team ids into a Parcelable; only the
 * phase name may be null.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchInfoFragmentArgs(
    val matchId: String,
    val seasonYear: String,
    val competitionId: String,
    val phaseName: String?,
    val homeTeamId: String,
    val awayTeamId: String
) : Parcelable
