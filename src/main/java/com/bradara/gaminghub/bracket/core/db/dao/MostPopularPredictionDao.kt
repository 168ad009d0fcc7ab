/*
 * Room data access for most popular predictions: BaseDao's writes plus one observable read per
 * group.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.MPPWithTeam
import com.bradara.gaminghub.bracket.core.model.MostPopularPrediction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MostPopularPredictionDao : BaseDao<MostPopularPrediction>() {

    /**
     * Transaction loads the prediction rows and the teams they relate to in one transaction,
     * ordered by standing.
     */
    @Transaction
    @Query("SELECT * FROM most_popular_predictions WHERE group_id = :groupId ORDER BY `standing` ASC")
    abstract fun getMPP(groupId: Int): Flow<List<MPPWithTeam>>

}
