/*
 * Carries the arguments that open a stats comparison, for either a player or a team, as Parcelable
 * values so they can be put in an Android Bundle.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class StatsComparisonArgs : Parcelable {
    /**
     * Player case: fieldPosition is the nullable Int that getPositionStatGroups resolves into
     * groups.
     */
    @Parcelize
    data class StatsComparisonPlayerArgs(
        val data: StatsComparisonPlayerArg,
        val playerId: String,
        val teamId: String,
        val playerDisplayName: String,
        val playerInternationalName: String,
        val fieldPosition: Int?,
        val playerImageUrl: String,
        val playerCountryCode: String?,
        val teamLogoUrl: String,
        val isNationalTeam: Boolean
    ) : StatsComparisonArgs()

    @Parcelize
    data class StatsComparisonTeamArgs(
        val competitionId: String,
        val teamId: String,
        val teamName: String,
        val teamLogoUrl: String?,
        val teamCountryName: String,
        val isNationalTeam: Boolean
    ) : StatsComparisonArgs()
}
