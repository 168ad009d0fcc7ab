package com.bradara.gaminghub.uclfantasy.business.data.cache

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import kotlinx.coroutines.flow.Flow

/** The fixtures feed (match days and their matches) as the game keeps it on the device. */
interface FixtureCacheDataSource {

    /** Stores [fixtures], replacing a stored match day with the same id. */
    suspend fun insertFixtures(fixtures: List<Fixture>)

    /** Every stored match day with its matches; re-emits when the store changes. */
    fun getAllFixtures(): Flow<List<Fixture>?>

    /** The stored match day [mdId] with its matches, or null. */
    suspend fun getFixture(mdId: Int): Fixture?
}
