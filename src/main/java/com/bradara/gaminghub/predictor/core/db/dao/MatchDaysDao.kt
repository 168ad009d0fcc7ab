/*
 * Room DAO for match_days built on BaseDao. It offers observable queries for all rows or one row
 * by id, plus a delete of every row whose id is outside a list.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.MatchDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchDaysDao : BaseDao<MatchDay>() {
    @Query("SELECT * FROM match_days")
    abstract fun getAll(): Flow<List<MatchDay>>

    @Query("SELECT * FROM match_days where id =:id")
    abstract fun getById(id: Int): Flow<MatchDay>

    /**
     * distinctUntilChanged drops any list equal to the one emitted just before it, so collectors
     * skip repeated identical contents.
     */
    fun getAllChanged(): Flow<List<MatchDay>> {
        return getAll().distinctUntilChanged()
    }

    @Query("DELETE FROM match_days  WHERE  id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
