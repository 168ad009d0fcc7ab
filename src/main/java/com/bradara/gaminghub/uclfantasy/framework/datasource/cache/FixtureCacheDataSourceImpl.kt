/*
 * Caches fixtures through Room, mapping between the domain Fixture and its entity in both
 * directions; getFixture reads from the same Flow that getAllFixtures returns rather than from a
 * query of its own.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The match days and their matches kept in the game's database, in match-day order. */
class FixtureCacheDataSourceImpl @Inject constructor(
    private val fixtureDao: FixtureDao,
    private val fixtureEntityMapper: FixtureEntityMapper
) : FixtureCacheDataSource {

    override suspend fun insertFixtures(fixtures: List<Fixture>) {
        fixtureDao.insertFixtures(fixtures.map { fixtureEntityMapper.toEntity(it) })
    }

    override fun getAllFixtures(): Flow<List<Fixture>?> =
        fixtureDao.getAllFixtures().map { entities -> entities?.map { fixtureEntityMapper.toDomain(it) } }

    /**
     * first() takes the current snapshot and stops collecting; the list is scanned in order, so
     * the earliest fixture with a matching mdId wins, and a null list or no match gives null.
     */
    override suspend fun getFixture(mdId: Int): Fixture? =
        getAllFixtures().first()?.firstOrNull { it.mdId == mdId }
}
