package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What every match group detail screen (form guide, head to head, injuries, statistics, group
 * standings) is opened with: the match, its competition, season and phase, and both teams.
 * competitionPhase is null when the match's round has no phase.
 */
@Parcelize
data class MatchGroupDetailsArgs(
    val matchId: String,
    val competitionId: String,
    val homeTeamArgs: TeamDetailArgs,
    val awayTeamArgs: TeamDetailArgs,
    val seasonYear: String,
    val competitionPhase: String?,
) : Parcelable
