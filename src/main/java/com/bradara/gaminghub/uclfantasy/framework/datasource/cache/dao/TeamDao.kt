package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity
import kotlinx.coroutines.flow.Flow

/** The cached clubs (table teams). */
@Dao
interface TeamDao {

    /** Replaces a stored club with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeams(teams: List<TeamEntity>)

    @Query("SELECT * FROM teams")
    fun getAllTeams(): Flow<List<TeamEntity>?>
}
