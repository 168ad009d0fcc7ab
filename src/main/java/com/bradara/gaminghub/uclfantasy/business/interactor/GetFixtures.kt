package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The fixtures of the game (each match day and its matches), from the network when connected and
 * from the stored copy otherwise.
 */
class GetFixtures @Inject constructor(
    private val feedRepository: FeedRepository,
    private val store: Store
) {
    operator fun invoke(): Flow<Resource<List<Fixture>>> =
        feedRepository.getFixtures(store.isNetworkConnected.value)
}
