/*
 * Adds to BaseDao's writes a Flow of one points_breakdown row, which emits null while the table is
 * empty, and a delete of every row.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PointsBreakdownDao : BaseDao<PointsBreakdown>() {

    @Query("SELECT * FROM points_breakdown LIMIT 1")
    abstract fun getOne(): Flow<PointsBreakdown?>

    @Query("DELETE FROM points_breakdown")
    abstract suspend fun clear()
}
