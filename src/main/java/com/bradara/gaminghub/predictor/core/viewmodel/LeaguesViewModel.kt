/*
 * Holds league screen state and syncs leagues between the API and the local Room database. create
 * and join each launch a coroutine on viewModelScope, store the returned league and hand it to a
 * callback, while leagues is a suspend call the caller runs itself. leagues writes the global,
 * public and private leagues with their short leaderboards in one transaction, then prunes stale
 * rows. The Compose state fields loaded, isCalculating and error carry the outcome to the UI.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.League
import kotlinx.coroutines.launch

class LeaguesViewModel : ViewModel() {
    /**
     * Set after the first leagues attempt, on success or error, so later leagues calls return at
     * once without refetching.
     */
    var loaded by mutableStateOf(false)
        private set
    var leaguesDisabled by mutableStateOf(false)
        private set
    var isCalculating by mutableStateOf(false)
        private set
    var error by mutableStateOf("")

    fun create(api: API, db: DB, name: String, callback: (League) -> Unit) {
        viewModelScope.launch {
            when(val result = api.leagueCreate(name)) {
                is Resource.Success -> {
                    error = ""
                    // A success with no data or no item stops here without storing anything or
                    // calling callback, and error stays cleared.
                    val editLeague = result.data?.item ?: return@launch
                    // Stored before callback runs, so the callback can rely on the league already
                    // being in the database.
                    db.leagues().upsert(editLeague)
                    callback(editLeague)
                }
                is Resource.Error -> {
                    error = result.message ?: "Error"
                }
            }
        }
    }

    fun join(api: API, db: DB, code: String, callback: (League) -> Unit) {
        viewModelScope.launch {
            when(val result = api.leagueJoin(code)) {
                is Resource.Success -> {
                    error = ""
                    // Same flow as create: missing data ends silently, otherwise the league is
                    // upserted and then passed to callback.
                    val editLeague = result.data?.item ?: return@launch
                    db.leagues().upsert(editLeague)
                    callback(editLeague)
                }
                is Resource.Error -> {
                    error = result.message ?: "Error"
                }
            }
        }
    }

    suspend fun leagues(api: API, db: DB) {
        if(loaded) return
        when(val result = api.leagues()) {
            is Resource.Success -> {
                result.data?.let {
                    isCalculating = it.isCalculatingLeaderboard

                    //leaderboard short
                    suspend fun insertLeagues(all: List<League>) {
                        db.leagues().upsert(all)
                        all.forEach { it ->
                            val leaderboard = it.leaderboardShort
                            leaderboard.forEach { li ->
                                li.leagueId = it.id
                                db.leaderboard().upsert(li)
                            }
                            // Passes this league's id and the ids of the entries just stored, the
                            // set this response supplied for the league.
                            db.leaderboard().clearOther(it.id, leaderboard.map { it.id })
                        }
                    }
                    // One transaction, so the leagues, leaderboards and pruning are committed
                    // together or not at all.
                    db.withTransaction {
                        insertLeagues(listOf(it.global))
                        insertLeagues(it.`public`)
                        insertLeagues(it.`private`)

                        // Collects the id of every league in the response; for example global 1
                        // plus public [2, 3] gives [1, 2, 3] for clearOther.
                        val allIds = listOf(it.global).map { it.id }.toMutableList()
                        allIds.addAll(it.`public`.map { it.id })
                        allIds.addAll(it.`private`.map { it.id })

                        db.leagues().clearOther(allIds)
                    }
                }
                // Also reached when data is null, which marks the list loaded with nothing
                // written.
                error = ""
                loaded = true
            }
            is Resource.Error -> {
                error = result.message ?: "Error"
                loaded = true
            }
        }
    }
}
