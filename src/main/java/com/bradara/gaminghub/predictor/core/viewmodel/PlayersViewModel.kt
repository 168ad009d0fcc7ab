/*
 * Fetches the players of one match and, on success, upserts the received items into the local
 * players table.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.lifecycle.ViewModel

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB

class PlayersViewModel: ViewModel() {
    suspend fun players(api: API, db: DB, matchId: Int) {
        when(val result = api.players(matchId)) {
            is Resource.Success -> {
                // Null data or a null item list leaves the table untouched.
                result.data?.items?.let { db.players().upsert(it) }
            }
            is Resource.Error -> {
            }
        }
    }
}
