package com.bradara.gaminghub.uclfantasy.business.data.repository

import com.bradara.gaminghub.uclfantasy.business.data.source.FeedDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.mixed.Mixed
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class that reads the game's mixed feed through [FeedDataSource]
 */
@Singleton
class MixedRepository @Inject constructor(
    private val feedDataSource: FeedDataSource
) {
    /** The mixed feed at [url] (the game's or the feature card's). */
    fun getMixed(url: String): Flow<Resource<Mixed>> {
        return feedDataSource.getMixed(url)
    }
}
