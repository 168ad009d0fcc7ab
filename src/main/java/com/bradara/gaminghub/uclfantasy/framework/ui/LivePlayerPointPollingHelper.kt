package com.bradara.gaminghub.uclfantasy.framework.ui

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Polls the live player points while a match day is live: every heartbeat (the config's
 * heartbeatInterval, in seconds) the live feed is read and its scores and player points are kept
 * in the preferences, which the pitch, the matches and the overview observe.
 */
class LivePlayerPointPollingHelper @Inject constructor(
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    private val preferenceManager: PreferenceManager
) {
    private var job: Job? = null

    /** Starts polling in [scope]; a second start while polling does nothing. */
    fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        job = scope.launch {
            pollLivePlayerScoring().collect { livePlayerPoints ->
                preferenceManager.setLivePlayerPoint(livePlayerPoints)
                preferenceManager.setPlayingPlayerTotPoints(
                    PlayingPlayerTotPoints(livePlayerPoints.totalPoints ?: emptyMap())
                )
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
