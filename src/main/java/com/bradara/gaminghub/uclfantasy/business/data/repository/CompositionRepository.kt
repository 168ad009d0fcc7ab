/*
 * Exposes composition loading through FeedDataSource. The connectivity flag and Config are
 * forwarded as they are, and the Flow of compositions keyed by string comes back untouched.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository

import com.bradara.gaminghub.uclfantasy.business.data.source.FeedDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class that interacts with [FeedDataSource] to fetch compositions
 */
@Singleton
class CompositionRepository @Inject constructor(
    private val feedDataSource: FeedDataSource
) {
    /**
     * networkConnected is passed straight on, so any offline handling happens in the data source
     * and not here.
     */
    fun getCompositions(
        networkConnected: Boolean,
        config: Config
    ): Flow<Resource<Map<String, Composition>>> {
        return feedDataSource.getCompositions(networkConnected, config)
    }
}
