/*
 * Declares the Room queries for `group_info_item` rows and inherits the shared write operations
 * from BaseDao.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.GroupInfoItem
import com.bradara.gaminghub.bracket.core.model.GroupInfoWithTeam
import kotlinx.coroutines.flow.Flow

@Dao
public abstract class GroupInfoItemsDao : BaseDao<GroupInfoItem>() {
  @Transaction
  @Query(value = """
      SELECT *
      FROM group_info_item
      WHERE group_info_id = :id AND LOWER(text) = LOWER(:search)
  """)
  public abstract fun getInfo(id: Int, search: String): Flow<List<GroupInfoWithTeam>>
}
