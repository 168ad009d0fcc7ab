/*
 * Declares Room access for `SlotTeam` rows, adding nothing to `BaseDao`.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao

import com.bradara.gaminghub.bracket.core.model.SlotTeam

@Dao
abstract class SlotTeamDao : BaseDao<SlotTeam>()
