/*
 * Declares a Room query returning a Flow of the groupInfo row with the given id, emitting null
 * when none exists and re-emitting when the table changes.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.GroupInfo
import kotlinx.coroutines.flow.Flow

@Dao
public abstract class GroupInfoDao : BaseDao<GroupInfo>() {
  @Query("SELECT * FROM groupInfo WHERE id = :id")
  public abstract fun getInfo(id: Int): Flow<GroupInfo?>
}
