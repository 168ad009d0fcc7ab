package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Reads the live feed (each match's live score and the players' points) every heartbeat (the
 * config's heartbeatInterval, in seconds) while the game is live, for as long as it is collected,
 * and emits each reading. A failed reading is skipped until the next beat.
 */
class PollLivePlayerScoring @Inject constructor(
    private val feedRepository: FeedRepository,
    private val store: Store
) {
    operator fun invoke(): Flow<LivePlayerPoints> = flow {
        while (true) {
            if (store.isGameLive()) {
                val result = feedRepository.getLivePlayerPoints().first { it !is Resource.Loading }
                (result as? Resource.Success)?.data?.let { emit(it) }
            }
            delay(heartbeatMillis())
        }
    }

    private fun heartbeatMillis(): Long =
        (store.config?.heartbeatInterval?.takeIf { it > 0 } ?: DEFAULT_HEARTBEAT_SECONDS) * 1000L

    companion object {
        private const val DEFAULT_HEARTBEAT_SECONDS = 60
    }
}
