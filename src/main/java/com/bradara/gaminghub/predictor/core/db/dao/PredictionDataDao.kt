/*
 * Room queries on prediction_data rows keyed by prediction_id: a live stream of one prediction's
 * rows in their full form, a delete for one prediction and a table-wide clear.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.PredictionDataFull

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PredictionDataDao : BaseDao<PredictionData>() {

    @Transaction
    @Query("SELECT * FROM prediction_data WHERE prediction_id = :predictionId")
    abstract fun getForPrediction(predictionId: Int): Flow<List<PredictionDataFull>>

    @Query("DELETE FROM prediction_data WHERE prediction_id = :predictionId")
    abstract suspend fun deleteForPrediction(predictionId: Int)

    @Query("DELETE FROM prediction_data")
    abstract suspend fun clear()
}
