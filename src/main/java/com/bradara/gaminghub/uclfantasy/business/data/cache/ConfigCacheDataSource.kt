package com.bradara.gaminghub.uclfantasy.business.data.cache

import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import kotlinx.coroutines.flow.Flow

/** The game's config feed as the game keeps it on the device (one config at a time). */
interface ConfigCacheDataSource {

    /** Stores [config], replacing the stored one. */
    suspend fun insertConfig(config: Config)

    /** The stored config, null when there is none; re-emits when the store changes. */
    fun getConfig(): Flow<Config?>
}
