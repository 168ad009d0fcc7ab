/*
 * Stores and reads formations through CompositionDao, converting each one between domain and
 * database form with CompositionEntityMapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The formations kept in the game's database. */
class CompositionCacheDataSourceImpl @Inject constructor(
    private val compositionDao: CompositionDao,
    private val compositionEntityMapper: CompositionEntityMapper
) : CompositionCacheDataSource {

    override suspend fun insertCompositions(compositions: List<Composition>) {
        // The whole list is converted first and then written in one DAO call.
        compositionDao.insertCompositions(compositions.map { compositionEntityMapper.toEntity(it) })
    }

    /**
     * A null list from the DAO stays null rather than becoming empty; each emission of the DAO
     * flow is mapped again.
     */
    override fun getCompositions(): Flow<List<Composition>?> =
        compositionDao.getCompositions().map { entities -> entities?.map { compositionEntityMapper.toDomain(it) } }
}
