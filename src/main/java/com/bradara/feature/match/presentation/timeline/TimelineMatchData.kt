/*
 * Holds a match's id together with whether it is live.
 */
package com.bradara.feature.match.presentation.timeline

data class TimelineMatchData(
    val matchId: String,
    val isLive: Boolean,
)
