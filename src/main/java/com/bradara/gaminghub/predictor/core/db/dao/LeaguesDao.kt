/*
 * Room data access for the leagues table, built on BaseDao's generic writes. Public and private
 * leagues come back with their leaderboards as name-sorted Flows that re-emit when the table
 * changes. The deletes prune leagues that are no longer active, remove one league, or wipe the
 * table.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueWithLeaderboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class LeaguesDao : BaseDao<League>() {

    @Transaction
    @Query("SELECT * FROM leagues where private = 0 ORDER BY name ASC ")
    abstract fun getPublic(): Flow<List<LeagueWithLeaderboard>>

    /**
     * distinctUntilChanged drops re-emissions whose list equals the previous one.
     */
    val publicChanged: Flow<List<LeagueWithLeaderboard>> get() = getPublic().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM leagues where private = 1 ORDER BY name ASC ")
    abstract fun getPrivate(): Flow<List<LeagueWithLeaderboard>>

    val privateChanged: Flow<List<LeagueWithLeaderboard>> get() = getPrivate().distinctUntilChanged()

    /**
     * Deletes every league whose id is not in activeLeaguesIds.
     */
    @Query("DELETE FROM leagues where id NOT IN (:activeLeaguesIds)")
    abstract suspend fun clearOther(activeLeaguesIds: List<Int>)

    @Query("DELETE FROM leagues where id = :id")
    abstract suspend fun deleteLeague(id: Int)

    /**
     * Emits null while no league has this id.
     */
    @Query("SELECT * FROM leagues where id = :id")
    abstract fun getLeague(id: Int): Flow<League?>

    @Query("DELETE FROM leagues")
    abstract suspend fun clear()
}
