/*
 * Declares Room access to the config table: a suspending insert of one entity and a Flow that
 * reads at most one row.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigDao {

    /** Replaces the stored config (one row under its fixed id). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConfig(config: ConfigEntity)

    /**
     * The Flow carries a single entity or null, never a list.
     */
    @Query("SELECT * FROM config LIMIT 1")
    fun getConfig(): Flow<ConfigEntity?>
}
