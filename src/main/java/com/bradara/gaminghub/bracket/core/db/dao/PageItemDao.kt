package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.PageItem

@Dao
abstract class PageItemDao : BaseDao<PageItem>() {

    /**
     * Keeps the group's listed ids and deletes its other rows; other groups are untouched.
     */
    @Query("DELETE FROM page_items WHERE group_id = :groupId AND id NOT IN (:ids)")
    abstract suspend fun clearOther(groupId: Int, ids: List<Int>)
}
