/*
 * Parcelable arguments for the line-up fragment, stored under the "args" key: match, team, season,
 * competition and theme ids, an optional phase, and two flags that the fragment maps into its
 * line-up config.
 */
package com.bradara.android.core.ui.matchdetail.lineup

import android.os.Parcelable

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchLineUpFragmentArgs(
    val matchId: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val seasonYear: String,
    val competitionId: String,
    val competitionThemeId: String,
    val competitionPhase: CompetitionPhaseModel?,
    val displayAdBanner: Boolean,
    val displayLineupHeaderTitle: Boolean
) : Parcelable
