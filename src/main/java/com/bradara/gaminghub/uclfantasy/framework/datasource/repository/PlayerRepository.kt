package com.bradara.gaminghub.uclfantasy.framework.datasource.repository

import androidx.paging.PagingData
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** Reads the players the game has stored from the players feed. */
class PlayerRepository @Inject constructor(
    private val playerCacheDataSource: PlayerCacheDataSource
) {
    fun getPlayer(playerId: String): Flow<Player?> = playerCacheDataSource.getPlayer(playerId)

    fun getAllLocalPlayers(ids: List<String>): Flow<List<Player>?> = playerCacheDataSource.getAllPlayers(ids)

    /** How many stored players play for the team [id]. */
    suspend fun getPlayersCount(id: String): Int = playerCacheDataSource.getPlayersCount(id)

    /** The stored players that the SQL [query] selects, paged. */
    fun getPagedPlayers(query: String): Flow<PagingData<Player>> = playerCacheDataSource.getPagedPlayers(query)
}
