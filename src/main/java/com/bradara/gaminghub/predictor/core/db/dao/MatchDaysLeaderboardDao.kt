/*
 * Room DAO for MatchDaysLeaderboard rows whose abstract query methods Room implements, plus a
 * derived flow that skips repeated results.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.MatchDaysLeaderboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchDaysLeaderboardDao : BaseDao<MatchDaysLeaderboard>() {
    @Query("")
    abstract suspend fun clear()

    @Query("")
    abstract suspend fun clearOther(subIds: List<Int>)

    @Query("")
    abstract suspend fun getOne(groupId: Int): MatchDaysLeaderboard?

    @Query("")
    abstract fun getAll(): Flow<List<MatchDaysLeaderboard>>
    /**
     * Each read of this property builds a new flow from getAll, and any list equal to the one
     * emitted just before it is dropped.
     */
    val allChanged: Flow<List<MatchDaysLeaderboard>> get() = getAll().distinctUntilChanged()
}
