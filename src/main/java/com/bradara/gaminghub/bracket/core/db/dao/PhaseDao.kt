/*
 * Adds read queries for phases on top of BaseDao's writes. Each read is @Transaction, so a phase
 * and its slots load together. clearOther deletes every phase whose id is missing from the given
 * list.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.Phase
import com.bradara.gaminghub.bracket.core.model.PhaseWithSlots
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhaseDao : BaseDao<Phase>() {

    @Transaction
    @Query("SELECT * FROM phases")
    abstract suspend fun getAllOnce(): List<PhaseWithSlots>

    @Transaction
    @Query("SELECT * FROM phases")
    abstract fun getAll(): Flow<List<PhaseWithSlots>>

    @Transaction
    @Query("SELECT * FROM phases WHERE type = 'bracket' ORDER BY id ASC")
    abstract fun getBracket(): Flow<List<PhaseWithSlots>>

    /**
     * Without an ORDER BY, which groups phase is returned is not defined by the SQL. The Flow
     * emits null when no such phase exists.
     */
    @Transaction
    @Query("SELECT * FROM phases WHERE type = 'groups' LIMIT 1")
    abstract fun getGroups(): Flow<PhaseWithSlots?>

    @Query("DELETE FROM phases WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
