/*
 * Room access for PointsPhase rows: a live stream of all rows with related data, plus a bulk
 * delete.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.PointsPhase
import com.bradara.gaminghub.bracket.core.model.PointsPhaseFull
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PointsPhaseDao : BaseDao<PointsPhase>() {

    /**
     * Runs the main query and any relation lookups for PointsPhaseFull in one transaction, keeping
     * each emitted list consistent.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM PointsPhase
        """
    )
    abstract fun getAll(): Flow<List<PointsPhaseFull>>

    @Query(
        """
        DELETE FROM PointsPhase
        """
    )
    /**
     * Deletes every row, so collectors of getAll receive an empty list.
     */
    abstract suspend fun clear()
}
