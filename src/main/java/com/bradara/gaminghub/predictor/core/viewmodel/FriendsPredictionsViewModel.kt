package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.ScoresItem
import kotlinx.coroutines.launch

/**
 * Friends' predictions and head-to-head: loads the matches (with the opponent's predictions) into
 * the database, and keeps the friends' leagues of each match.
 */
class FriendsPredictionsViewModel : ViewModel() {

    /**
     * True while friends' leagues are being fetched.
     */
    val loading = mutableStateOf(false)

    /**
     * The friends' leagues with their predictions, by match id. A match is fetched once.
     */
    val leagues = mutableStateMapOf<Int, List<League>>()

    /**
     * Stores the matches of the match day; a failed request keeps what the database has.
     */
    suspend fun matches(day: Int, api: API, db: DB) {
        val resource = api.matches(day)
        if (resource is Resource.Success) {
            db.withTransaction {
                resource.data?.items?.forEach { it.store(db, day) }
            }
        }
    }

    fun getLeagues(api: API, match: Int) {
        if (leagues.containsKey(match)) return
        viewModelScope.launch {
            loading.value = true
            val resource = api.friendsPredictions(match)
            if (resource is Resource.Success) {
                resource.data?.items?.let { leagues[match] = it }
            }
            loading.value = false
        }
    }

    /**
     * Hands the points breakdown of the prediction to callback, or null when it could not be loaded.
     */
    fun getBreakdown(api: API, predictionId: Int, callback: (List<ScoresItem>?) -> Unit) {
        viewModelScope.launch {
            val resource = api.matchScores(predictionId)
            callback(if (resource is Resource.Success) resource.data?.points else null)
        }
    }

    /**
     * Stores both users of the head-to-head with the opponent userId.
     */
    suspend fun h2h(userId: Int, api: API, db: DB) {
        val resource = api.h2h(userId)
        if (resource is Resource.Success) {
            resource.data?.let { db.h2hUser().upsert(listOf(it.user, it.opponentUser)) }
        }
    }

    /**
     * Stores the match day's matches with the opponent's predictions, filed under userId.
     */
    suspend fun h2hMatches(userId: Int, matchDayId: Int, api: API, db: DB) {
        val resource = api.h2hMatches(userId, matchDayId)
        if (resource is Resource.Success) {
            db.withTransaction {
                resource.data?.items?.forEach { it.store(db, matchDayId, userId) }
            }
        }
    }
}
