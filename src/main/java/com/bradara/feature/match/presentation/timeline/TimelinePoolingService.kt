/*
 * Polls the match repository for one match's timeline every ten seconds and publishes each
 * non-empty result, paired with its match id. The shared flow replays only the latest pair to new
 * collectors, and an older unread pair is dropped when a new one arrives.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.repository.MatchRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

@Singleton
class TimelinePoolingService @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val matchRepository: MatchRepository
) {
    private val mutableEvents = MutableSharedFlow<Pair<String, List<com.bradara.feature.match.api.model.event.TimelineEvent>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<Pair<String, List<com.bradara.feature.match.api.model.event.TimelineEvent>>> = mutableEvents

    /**
     * The loop never ends by itself; it stops only when the calling coroutine is cancelled, at
     * delay or inside the repository call. Every call writes to the same flow, so collectors tell
     * matches apart by the pair's id.
     */
    suspend fun startPooling(matchId: String) = withContext(dispatcher) {
        while (true) {
            val events = matchRepository.getMatchTimeline(matchId, "ALL", 500, null)
            // An empty result emits nothing, so the last replayed list stays.
            if (events.isNotEmpty()) {
                mutableEvents.emit(matchId to events)
            }

            delay(POOLING_DELAY_MILLIS)
        }
    }

    companion object {
        private const val POOLING_DELAY_MILLIS = 10_000L
    }
}
