/*
 * Stores and reads the game config through ConfigDao, converting it with ConfigEntityMapper in
 * both directions.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The config kept in the game's database. */
class ConfigCacheDataSourceImpl @Inject constructor(
    private val configDao: ConfigDao,
    private val configEntityMapper: ConfigEntityMapper
) : ConfigCacheDataSource {

    override suspend fun insertConfig(config: Config) {
        // The domain config is turned into its entity before the DAO writes it.
        configDao.insertConfig(configEntityMapper.toEntity(config))
    }

    /**
     * Each DAO emission is mapped; a null entity passes through as null instead of reaching the
     * mapper.
     */
    override fun getConfig(): Flow<Config?> =
        configDao.getConfig().map { entity -> entity?.let { configEntityMapper.toDomain(it) } }
}
