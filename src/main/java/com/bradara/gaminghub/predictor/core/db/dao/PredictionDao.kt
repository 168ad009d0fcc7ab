/*
 * Room queries on the prediction table: one user's predictions streamed with their related data,
 * deletes per match or of the whole table, and a lookup for another owner's prediction naming a
 * given joker player.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionWithData

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PredictionDao : BaseDao<Prediction>() {

    @Transaction
    @Query("SELECT * FROM prediction WHERE owner_id = :userId")
    abstract fun getUserPredictions(userId: Int): Flow<List<PredictionWithData>>

    /**
     * A userId of 0 turns off the owner filter, so by default this deletes that type's predictions
     * for the match for every owner.
     */
    @Query("DELETE FROM prediction WHERE type = :type AND match_id = :matchId AND (:userId = 0 OR owner_id = :userId)")
    abstract suspend fun deleteForMatch(type: Int, matchId: Int, userId: Int = 0)

    @Query("DELETE FROM prediction")
    abstract suspend fun clear()

    @Query("SELECT * FROM prediction WHERE owner_id != :userId AND player_id = :joker LIMIT 1")
    abstract suspend fun getOtherPredictionWithJoker(userId: Int, joker: Int?): Prediction?
}
