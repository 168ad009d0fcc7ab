/*
 * Room data access for page items, adding to BaseDao one query that prunes a group's rows.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.bradara.gaminghub.bracket.core.model.PageItem

@Dao
abstract class PageItemDao : BaseDao<PageItem>() {

    /**
     * Deletes the group's rows except at most 10 whose ids are in itemsIDs, choosing the earliest
     * by ordered_at. Other groups are untouched.
     */
    @Query(
        "DELETE FROM  pagetable WHERE group_id = :groupId AND  id not in" +
                "( SELECT Id FROM pagetable " +
                "WHERE group_id = :groupId AND id IN (:itemsIDs) " +
                "ORDER BY ordered_at ASC LIMIT 10)"
    )
    abstract suspend fun clearOther(groupId: Int, itemsIDs: List<Int>)
}
