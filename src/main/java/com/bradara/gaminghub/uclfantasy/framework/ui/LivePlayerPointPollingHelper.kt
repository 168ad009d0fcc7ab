package com.bradara.gaminghub.uclfantasy.framework.ui

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Polls the live player points while a match day is live: every heartbeat (the config's
 * heartbeatInterval, in seconds) the live feed is read and its scores and player points are kept
 * in the preferences, which the pitch, the matches and the overview observe.
 */
class LivePlayerPointPollingHelper @Inject constructor(
    private val feedRepository: FeedRepository,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    private var job: Job? = null

    /** Starts polling in [scope]; a second start while polling does nothing. */
    fun start(scope: CoroutineScope) {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                if (store.isGameLive()) {
                    val result = feedRepository.getLivePlayerPoints().first { it !is Resource.Loading }
                    if (result is Resource.Success) {
                        result.data?.let { livePlayerPoints ->
                            preferenceManager.setLivePlayerPoint(livePlayerPoints)
                            preferenceManager.setPlayingPlayerTotPoints(
                                PlayingPlayerTotPoints(livePlayerPoints.totalPoints ?: emptyMap())
                            )
                        }
                    }
                }
                delay(heartbeatMillis())
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private fun heartbeatMillis(): Long =
        (store.config?.heartbeatInterval?.takeIf { it > 0 } ?: DEFAULT_HEARTBEAT_SECONDS) * 1000L

    companion object {
        private const val DEFAULT_HEARTBEAT_SECONDS = 60
    }
}
