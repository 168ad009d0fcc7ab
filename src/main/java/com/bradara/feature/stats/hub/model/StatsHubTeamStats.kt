/*
 * Holds nine team statistics as untyped nullable values, so each may be of any type or null.
 */
package com.bradara.feature.stats.hub.model

data class StatsHubTeamStats(
    val goals: Any?,
    val ballPossession: Any?,
    val passesAccuracy: Any?,
    val attempts: Any?,
    val discanceCovered: Any?,
    val tackles: Any?,
    val recoveredBalls: Any?,
    val saves: Any?,
    val cleanSheet: Any?
)
