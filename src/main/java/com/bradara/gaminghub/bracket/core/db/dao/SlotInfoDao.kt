/*
 * Declares a Room query that watches every `slot_info` row belonging to one slot. The returned
 * `Flow` emits a fresh list whenever the queried tables change, and emits an empty list when the
 * slot has none.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.bradara.gaminghub.bracket.core.model.SlotInfo
import com.bradara.gaminghub.bracket.core.model.SlotInfoWithData

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SlotInfoDao : BaseDao<SlotInfo>() {
  @Transaction
  @Query("SELECT * FROM slot_info WHERE slot_id = :id")
  abstract fun getInfo(
    id: Int,
  ): Flow<List<SlotInfoWithData>>
}
