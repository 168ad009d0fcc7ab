/*
 * Declares Room access for `SlotInfoData` rows, adding nothing to `BaseDao`.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao

import com.bradara.gaminghub.bracket.core.model.SlotInfoData

@Dao
abstract class SlotInfoDataDao : BaseDao<SlotInfoData>()
