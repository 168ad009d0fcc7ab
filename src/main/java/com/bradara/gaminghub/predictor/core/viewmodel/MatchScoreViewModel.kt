/*
 * Fetches one match's score breakdown from the API and, on success, upserts its points and its
 * summary, giving the summary the match id taken from the first point.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB

class MatchScoreViewModel: ViewModel() {
    suspend fun request(db: DB, api: API, matchId: Int) {
        when(val result = api.matchScores(matchId)) {
            is Resource.Success -> {
                result.data?.points?.let { db.matchScores().upsert(it) }
                result.data?.summary?.let {
                    // If the points list is empty, the summary keeps the match id it arrived with.
                    result.data!!.points!!.firstOrNull()?.let { item -> it.matchId = item.matchId }
                    db.matchScoresSummary().upsert(it)
                }
            }
            is Resource.Error -> {
            }
        }
    }
}
