/*
 * Extends BaseDao for most_popular_predictions with one extra suspend query that deletes every row
 * whose type column equals the given string.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.predictor.core.model.MostPopularPrediction

@StabilityInferred(parameters = 0)
@Dao
public abstract class MostPopularPredictionsDao : BaseDao<MostPopularPrediction>() {
    @Query("DELETE FROM most_popular_predictions WHERE type = :type")
    public abstract suspend fun deleteForType(type: String)
}
