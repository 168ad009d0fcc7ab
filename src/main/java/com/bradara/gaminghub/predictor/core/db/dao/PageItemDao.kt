/*
 * Room DAO for page_item that deletes every row whose id is not in the given list.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.predictor.core.model.PageItem

@Dao
abstract class PageItemDao : BaseDao<PageItem>() {
    @Query("DELETE FROM page_item WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
