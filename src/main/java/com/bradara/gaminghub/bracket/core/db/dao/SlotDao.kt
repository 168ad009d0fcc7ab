/*
 * Declares the Room access point for reading one slot row by its `_id`, returning it as
 * `SlotWithData`, or null when no row matches.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.gaminghub.bracket.core.model.SlotWithData

@Dao
abstract class SlotDao : BaseDao<Slot>() {
  @Transaction
  @Query("SELECT * FROM slot WHERE _id = :id")
  abstract suspend fun getById(
    id: Int,
  ): SlotWithData?
}
