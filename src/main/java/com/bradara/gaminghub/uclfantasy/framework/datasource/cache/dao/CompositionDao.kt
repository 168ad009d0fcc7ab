/*
 * Declares the Room access for formation compositions: a suspending batch insert and a Flow over
 * every stored row.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition.CompositionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CompositionDao {

    /** Replaces a stored composition with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompositions(compositions: List<CompositionEntity>)

    /**
     * With no WHERE or ORDER BY, each emission holds all rows in the order SQLite returns them.
     */
    @Query("SELECT * FROM compositions")
    fun getCompositions(): Flow<List<CompositionEntity>?>
}
