/*
 * Turns the stored live player points into a GamePlayState for one fixture, and recomputes it
 * whenever the preference flow emits. The stored score statuses decide whether play is live. The
 * first score key is matched to a fixture match by mId, which decides the last-gdId flag and the
 * point-calculation flag.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetGamePlayState @Inject constructor(
    private val preferenceManager: PreferenceManager
) {

    /**
     * Each emission builds a fresh GamePlayState, so any field not set below keeps its default
     * value. Consecutive states that compare equal are dropped by distinctUntilChanged.
     */
    fun invoke(fixture: Fixture): Flow<GamePlayState> = preferenceManager.getLivePlayerPoint().map { pref ->
        val gamePlayState = GamePlayState()

        val livePlayerIds = pref?.scores?.keys?.toList()
        val livePlayerValues = pref?.scores?.values?.toList()
        // all returns true on an empty list and stays null when nothing is stored.
        val postStatus = livePlayerValues?.all { it.status == LiveScoringStateEnum.POST.id }
        gamePlayState.isLive = livePlayerValues?.any { it.status == LiveScoringStateEnum.LIVE.id } ?: false

        val match = fixture.match.orEmpty()

        livePlayerIds?.let { livePlayerIds ->

            val firstLiveMatchId = livePlayerIds.firstOrNull() ?: ""
            val firstLiveMatch = match.firstOrNull { it.mId.toString() == firstLiveMatchId }

            firstLiveMatch?.let { liveMatch ->
                if (match.isNotEmpty()) {
                    // The flag is only ever cleared here, never set to true. It is cleared when
                    // the matched match belongs to a different gdId than the final match in the
                    // fixture list.
                    if (liveMatch.gdId != match.last().gdId)
                        gamePlayState.isLastGDLive = false
                }

                if (postStatus == true) {
                    // Example: if the matched gdId has 3 matches and the scores map holds 3 or
                    // more entries, all with POST status, calculation counts as in progress.
                    val lastMatchOfGD = match.count { it.gdId == liveMatch.gdId }
                    livePlayerValues?.let { values ->
                        if (values.size >= lastMatchOfGD)
                            gamePlayState.isPointCalculationInProgress = true
                    }
                }
            }
        }
        gamePlayState
    }.distinctUntilChanged()

    companion object {
        private const val TAG = "GetGamePlayState"
    }
}
