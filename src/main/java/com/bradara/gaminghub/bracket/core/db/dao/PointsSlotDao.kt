/*
 * Adds a single delete of every points slot row to the writes inherited from BaseDao.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.bracket.core.model.PointsSlot

@Dao
abstract class PointsSlotDao : BaseDao<PointsSlot>() {
    @Query("DELETE FROM points_slots")
    abstract suspend fun clear()
}
