/*
 * Reads and clears predicted team rows, keeping BaseDao's writes; getSlotPrediction returns a Flow
 * that Room re-queries and emits again after the predicted_slot_teams table changes.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PredictedSlotTeamDao : BaseDao<PredictedSlotTeam>() {

    @Query("SELECT * FROM predicted_slot_teams")
    abstract suspend fun getAllOnce(): List<PredictedSlotTeam>

    @Query("SELECT * FROM predicted_slot_teams WHERE slot_id = :slotId")
    abstract fun getSlotPrediction(slotId: Int): Flow<List<PredictedSlotTeam>>

    @Query("DELETE FROM predicted_slot_teams")
    abstract suspend fun clear()
}
