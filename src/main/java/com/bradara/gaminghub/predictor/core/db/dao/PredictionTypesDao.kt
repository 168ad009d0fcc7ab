/*
 * Adds to the shared base operations a delete of every prediction type that belongs to one match.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.predictor.core.model.PredictionType

@Dao
abstract class PredictionTypesDao : BaseDao<PredictionType>() {

    @Query("DELETE FROM prediction_types WHERE match_id = :matchId")
    abstract suspend fun deleteForMatch(matchId: Int)
}
