package com.bradara.gaminghub.uclfantasy.business.data.cache

import androidx.paging.PagingData
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow

/** The players feed as the game keeps it on the device. */
interface PlayerCacheDataSource {

    /** Stores [players], replacing a stored player with the same id. */
    suspend fun insertPlayers(players: List<Player>)

    suspend fun deleteAllPlayers()

    /** The stored players among [ids]; re-emits when the store changes. */
    fun getAllPlayers(ids: List<String>): Flow<List<Player>?>

    /** The stored player with [id], null when there is none. */
    fun getPlayer(id: String): Flow<Player?>

    /** How many stored players play for the team [teamId]. */
    suspend fun getPlayersCount(teamId: String): Int

    /** The stored players that the SQL [query] selects, paged. */
    fun getPagedPlayers(query: String): Flow<PagingData<Player>>
}
