/*
 * Declares Room access to the constraints table: a suspending upsert of one ConstraintsEntity, and
 * a Flow of the first stored row that emits null while the table holds no rows.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConstraintsDao {

    /** Replaces the stored constraints (one row under its fixed id). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConstraints(constraints: ConstraintsEntity)

    @Query("SELECT * FROM constraints LIMIT 1")
    fun getConstraints(): Flow<ConstraintsEntity?>
}
