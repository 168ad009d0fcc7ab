/*
 * Parcelable argument choosing a player comparison scope: one match within a competition, or a
 * season of one competition.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StatsComparisonPlayerArg: Parcelable {
    data class Match(val matchId: String, val competitionId: String) : StatsComparisonPlayerArg()

    data class Season(val competitionId: String) : StatsComparisonPlayerArg()
}
