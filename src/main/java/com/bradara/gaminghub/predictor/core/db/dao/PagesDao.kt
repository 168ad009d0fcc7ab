package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.bradara.gaminghub.predictor.core.model.PageGroup
import com.bradara.gaminghub.predictor.core.model.PageGroupWithItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("UNCHECKED_CAST")
@Dao
abstract class PagesDao : BaseDao<PageGroup>() {
    fun getPageDataChanged(type: String): Flow<List<PageGroupWithItems>> {
        return getPageData(type).distinctUntilChanged()
    }

    /**
     * Room loads the groups and their related items in one transaction, so each result is a
     * consistent snapshot. Groups come lowest order first.
     */
    @Transaction
    @Query("SELECT * FROM page_groups WHERE type = :page ORDER BY `order` ASC")
    abstract fun getPageData(page: String): Flow<List<PageGroupWithItems>>

    /**
     * Keeps only the listed page groups; every other row is deleted.
     */
    @Query("DELETE FROM page_groups WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
