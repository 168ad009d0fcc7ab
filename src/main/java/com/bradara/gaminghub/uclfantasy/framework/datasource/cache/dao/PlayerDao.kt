package com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.Flow

/** The cached players (table players). */
@Dao
interface PlayerDao {

    /** Replaces a stored player with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlayers(players: List<PlayerEntity>)

    @Query("DELETE FROM players")
    suspend fun deleteAllPlayers()

    @Query("SELECT * FROM players WHERE id IN (:ids)")
    fun getAllPlayers(ids: List<String>): Flow<List<PlayerEntity>?>

    @Query("SELECT * FROM players WHERE id = :id")
    fun getPlayer(id: String): Flow<PlayerEntity?>

    @Query("SELECT COUNT(*) FROM players WHERE tId = :teamId")
    suspend fun getPlayersCount(teamId: String): Int

    /** The players [query] selects (built by PlayerPagingQueryBuilder), a page at a time. */
    @RawQuery(observedEntities = [PlayerEntity::class])
    fun getPagedPlayers(query: SupportSQLiteQuery): PagingSource<Int, PlayerEntity>
}
