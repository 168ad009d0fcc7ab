/*
 * Reads the page groups of one type together with their items, as a Flow sorted by each group's
 * order column.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.bracket.core.model.PageGroup
import com.bradara.gaminghub.bracket.core.model.PageGroupWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class PagesDao() : BaseDao<PageGroup>() {
  /**
   * distinctUntilChanged drops emissions equal to the previous list, since Room re-runs the query
   * whenever an observed table changes.
   */
  fun getPageDataChanged(type: String): Flow<List<PageGroupWithItems>> = getPageData(type).distinctUntilChanged()

  @Query(value = """SELECT * FROM page_groups WHERE type = :type ORDER BY `order`""")
  @Transaction
  abstract fun getPageData(type: String): Flow<List<PageGroupWithItems>>
}
