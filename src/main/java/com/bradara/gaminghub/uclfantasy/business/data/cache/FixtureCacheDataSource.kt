package com.bradara.gaminghub.uclfantasy.business.data.cache

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import kotlinx.coroutines.flow.Flow

/** The fixtures feed (match days and their matches) as the game keeps it on the device. */
interface FixtureCacheDataSource {

    /** Every stored match day with its matches; re-emits when the store changes. */
    fun getAllFixtures(): Flow<List<Fixture>?>
}
