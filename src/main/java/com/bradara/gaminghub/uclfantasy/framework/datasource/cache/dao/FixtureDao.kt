/*
 * Declares Room access to the fixtures table: a suspending batch upsert of FixtureEntity rows, and
 * a Flow of every stored row sorted by mdId that emits again when the table changes.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FixtureDao {

    /** Replaces a stored match day with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFixtures(fixtures: List<FixtureEntity>)

    @Query("SELECT * FROM fixtures ORDER BY mdId")
    fun getAllFixtures(): Flow<List<FixtureEntity>?>
}
