/*
 * Room queries on the rules table: one group's rules in display order, and a delete that keeps
 * only the listed ids.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.bradara.gaminghub.predictor.core.model.Rule

import kotlinx.coroutines.flow.Flow

@Dao
abstract class RulesDao : BaseDao<Rule>() {

    /**
     * The id sort breaks ties between rules with equal sort values.
     */
    @Query("SELECT * FROM rules WHERE `group` = :group ORDER BY `sort` ASC, `id` ASC")
    abstract fun getGroup(group: String): Flow<List<Rule>>

    @Query("DELETE FROM rules WHERE id NOT IN (:ids)")
    abstract suspend fun clearOther(ids: List<Int>)
}
