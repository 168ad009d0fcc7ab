/*
 * Holds match-day screen state in Compose state objects and keeps a local Room database of matches
 * in step with the API. loadMatches fetches a match day, stores its matches in one transaction,
 * publishes the sync hash as an initial sentinel along with any share data, then recomputes the
 * day's points into the leaderboard table. matchesSentinel and matchesSync support later polling:
 * the sync call sends the known hash, stores the returned matches and recomputes points the same
 * way.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.room.withTransaction

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.api.response.Matches
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchDaysLeaderboard
import com.bradara.gaminghub.predictor.core.model.Sentinel
import com.bradara.gaminghub.predictor.core.model.Sync
import com.bradara.gaminghub.predictor.core.screens.predictions.SentinelType
import com.bradara.gaminghub.predictor.core.util.Screen

class MatchDayViewModel : ViewModel() {
    var currentScreen = mutableStateOf<Screen?>(null)
    var shareData = mutableStateOf<Pair<String, String>?>(null)
    val error = mutableStateOf("")
    var sentinel = mutableStateOf<Sentinel?>(null)
    /**
     * Starts at -1 and is set only after a successful response, so a failed load is retried on the
     * next call for the same user.
     */
    private var requestedUserId = -1

    private suspend fun handleMatchesResponse(db: DB, mdId: Int, items: List<Match>?) {
        db.withTransaction {
            // Null items store nothing; the transaction makes all stores commit together.
            items?.forEach { it.store(db, mdId) }
        }
    }

    /**
     * Adds live points for LIVE matches and final points for FINISHED ones; other statuses add
     * nothing. Points stay null unless some match is live or finished: two scheduled matches give
     * null, while FINISHED 3 plus LIVE 1 give 4 with isLive true.
     */
    private suspend fun updateMdPoints(mdId: Int, db: DB) {
        var live = false
        var updatedPoints: Int? = null
        db.matches().getMatches(mdId).forEach { matchData ->
            when (matchData.match.status) {
                Match.Status.LIVE.value -> {
                    live = true
                    updatedPoints = (updatedPoints ?: 0) + (matchData.ownPrediction?.prediction?.livePoints ?: 0)
                }
                Match.Status.FINISHED.value -> {
                    updatedPoints = (updatedPoints ?: 0) + (matchData.ownPrediction?.prediction?.points ?: 0)
                }
            }
        }
        // The update path uses copy, so leaderboard fields other than isLive and points keep their
        // stored values.
        db.mdLeaderboard().apply {
            val mdLb = getOne(mdId)
            if (mdLb != null) {
                update(mdLb.copy(isLive = live, points = updatedPoints))
            } else {
                insert(MatchDaysLeaderboard(mdId, live, updatedPoints))
            }
        }
    }

    suspend fun loadMatches(mdId: Int, api: API, db: DB, userId: Int) {
        // Matches were already loaded for this user
        if (requestedUserId == userId) return

        // Cleared before the request, so it stays null if the request fails.
        sentinel.value = null
        val resource = api.matches(mdId)
        if (resource is Resource.Success) {
            requestedUserId = userId
            error.value = ""

            val data = resource.data
            handleMatchesResponse(db, mdId, data?.items)
            sentinel.value = data?.sync?.let { Sentinel(it.mhash, SentinelType.INIT.value) }
            data?.shareHash?.let { shareHash -> shareData.value = Pair(shareHash, data.sharePage ?: "") }
            updateMdPoints(mdId, db)
        } else if (resource is Resource.Error) {
            error.value = resource.message ?: "Error"
        }
    }

    suspend fun matchesSentinel(api: API, mdId: Int): Sentinel? {
        val resource = api.matchesSentinel(mdId)
        return resource.let { if (it is Resource.Success) it.data else null }
    }

    suspend fun matchesSync(api: API, db: DB, mdId: Int, mHash: String): Sync? {
        val resource = api.matchesSync(mdId, mHash)
        // Any non-success result returns null without touching the database.
        if (resource !is Resource.Success) return null

        val data = resource.data
        handleMatchesResponse(db, mdId, data?.items)
        val sync = data?.sync
        updateMdPoints(mdId, db)
        return sync
    }
}
