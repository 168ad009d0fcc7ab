/*
 * Reads matches with their related data for one date, sorted by the time of day in the GMT column,
 * either as a Flow or once, and looks up a single Match by id.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class MatchesDao : BaseDao<Match>() {
    @Transaction
    @Query("Select * From Matches Where date = :id Order By Time(GMT) ASC")
    abstract fun getAll(id: Int): Flow<List<MatchWithData>>

    /**
     * Room re-emits after any write to the queried tables; distinctUntilChanged drops a list equal
     * to the one emitted just before it.
     */
    fun getChanged(id: Int): Flow<List<MatchWithData>> = getAll(id).distinctUntilChanged()

    @Transaction
    @Query("Select * From Matches where date = :id Order By Time(GMT) ASC")
    abstract suspend fun getMatches(id: Int): List<MatchWithData>

    @Query("SELECT * FROM matches where `id` = :id")
    abstract suspend fun getById(id: Int): Match?
}
