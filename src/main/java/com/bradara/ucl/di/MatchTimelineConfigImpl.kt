/*
 * Turns the polling service's match stream into timeline updates holding only each match's id and
 * whether it is live.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.match.presentation.timeline.TimelineMatchData
import kotlinx.coroutines.rx2.asFlow

class MatchTimelineConfigImpl(private val pollingService: MatchPollingService) : TimelineConfig {
    /**
     * Each polled match is mapped in Rx before conversion, so every emission becomes one
     * TimelineMatchData in the Flow.
     */
    override fun subscribeAllMatchUpdates() = pollingService.observeAllMatches().map { match ->
        TimelineMatchData(match.match.id, MatchStates.isLive(match))
    }.asFlow()
}
