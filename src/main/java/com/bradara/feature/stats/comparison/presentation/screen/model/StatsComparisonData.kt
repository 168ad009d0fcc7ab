/*
 * Serializable sealed hierarchy naming what a comparison covers: a player in one match or across
 * competitions, or a team across competitions.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface StatsComparisonData {

    @Serializable
    sealed interface Player : StatsComparisonData {
        @Serializable
        data class Match(val matchId: String) : Player

        @Serializable
        data class Season(val competitionIds: Set<String>) : Player
    }

    @Serializable
    data class Team(val competitionIds: Set<String>) : StatsComparisonData
}
