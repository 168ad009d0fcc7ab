package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import kotlinx.coroutines.launch

/**
 * The settings of a private league: its members (which the owner can suspend and let back in) and
 * leaving it.
 */
class LeaguesSettingsViewModel : ViewModel() {

    val members = mutableStateListOf<LeaderboardItem>()

    fun load(api: API, leagueId: Int) {
        viewModelScope.launch {
            val resource = api.leagueUsers(leagueId)
            if (resource is Resource.Success) {
                resource.data?.items?.let {
                    members.clear()
                    members.addAll(it)
                }
            }
        }
    }

    /**
     * Toggles the member between active and suspended; the answered member replaces the listed one.
     */
    fun manage(api: API, leagueId: Int, userId: Int) {
        viewModelScope.launch {
            val resource = api.leagueManage(leagueId, userId)
            if (resource is Resource.Success) {
                resource.data?.item?.let { updated ->
                    val index = members.indexOfFirst { it.id == updated.id }
                    if (index >= 0) members[index] = updated
                }
            }
        }
    }

    /**
     * Renames the league; the answered league is stored and callback gets whether it succeeded.
     */
    fun edit(api: API, db: DB, leagueId: Int, name: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val resource = api.leagueEdit(leagueId, name)
            val league = if (resource is Resource.Success) resource.data?.item else null
            league?.let { db.leagues().upsert(it) }
            callback(league != null)
        }
    }

    /**
     * Leaves the league; once the backend confirms, the league and its leaderboard leave the
     * database and onDone runs.
     */
    fun leave(api: API, db: DB, leagueId: Int, onDone: () -> Unit) {
        viewModelScope.launch {
            val resource = api.leagueLeave(leagueId)
            if (resource is Resource.Success) {
                db.withTransaction {
                    db.leaderboard().deleteLeagueLeaderboard(leagueId)
                    db.leagues().deleteLeague(leagueId)
                }
                onDone()
            }
        }
    }
}
