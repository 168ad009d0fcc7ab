/*
 * Caches players through Room. Writes map each domain Player to its entity, and every read path,
 * paged or not, maps entities back with fromCache set to true. Paged reads hand a caller-supplied
 * SQL string to a Pager, so the list loads in pages of PAGE_SIZE.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The players kept in the game's database. */
class PlayerCacheDataSourceImpl @Inject constructor(
    private val playerDao: PlayerDao,
    private val playerEntityMapper: PlayerEntityMapper
) : PlayerCacheDataSource {

    override suspend fun insertPlayers(players: List<Player>) {
        playerDao.insertPlayers(players.map { playerEntityMapper.toEntity(it) })
    }

    override suspend fun deleteAllPlayers() {
        playerDao.deleteAllPlayers()
    }

    override fun getAllPlayers(ids: List<String>): Flow<List<Player>?> =
        playerDao.getAllPlayers(ids).map { entities -> entities?.map { playerEntityMapper.toDomain(it, fromCache = true) } }

    override fun getPlayer(id: String): Flow<Player?> =
        playerDao.getPlayer(id).map { entity -> entity?.let { playerEntityMapper.toDomain(it, fromCache = true) } }

    override suspend fun getPlayersCount(teamId: String): Int = playerDao.getPlayersCount(teamId)

    /**
     * Pager calls the lambda for a new PagingSource each time the old one is invalidated, so the
     * query text is wrapped again on each refresh; each loaded page is then mapped item by item.
     */
    override fun getPagedPlayers(query: String): Flow<PagingData<Player>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { playerDao.getPagedPlayers(SimpleSQLiteQuery(query)) }
            .flow
            .map { page -> page.map { playerEntityMapper.toDomain(it, fromCache = true) } }

    private companion object {
        /**
         * PagingConfig also uses this as the prefetch distance and triples it for the first load,
         * so the first request asks for 60 rows.
         */
        const val PAGE_SIZE = 20
    }
}
