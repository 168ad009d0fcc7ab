/*
 * Holds nine player statistics as untyped nullable values, so each may be of any type or null.
 */
package com.bradara.feature.stats.hub.model

data class StatsHubPlayerStats(
    val goals: Any?,
    val assists: Any?,
    val topSpeed: Any?,
    val distanceCovered: Any?,
    val attepts: Any?,
    val passesAccuracy: Any?,
    val tackles: Any?,
    val recoveredBalls: Any?,
    val saves: Any?
)
