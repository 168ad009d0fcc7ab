package com.bradara.gaminghub.uclfantasy.framework.datasource.cache

import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The match days and their matches kept in the game's database, in match-day order. */
class FixtureCacheDataSourceImpl @Inject constructor(
    private val fixtureDao: FixtureDao
) : FixtureCacheDataSource {

    override suspend fun insertFixtures(fixtures: List<Fixture>) {
        fixtureDao.insertFixtures(fixtures.map { it.toEntity() })
    }

    override fun getAllFixtures(): Flow<List<Fixture>?> =
        fixtureDao.getAllFixtures().map { entities -> entities?.map { it.toDomain() } }

    private fun Fixture.toEntity(): FixtureEntity =
        FixtureEntity(
            mdId = mdId,
            deadline = deadline,
            isActNewUser = isActNewUser,
            matchEntities = match?.map { it.toEntity() }
        )

    private fun FixtureEntity.toDomain(): Fixture =
        Fixture(
            mdId = mdId,
            deadline = deadline,
            isActNewUser = isActNewUser,
            match = matchEntities?.map { it.toDomain() }
        )

    private fun Match.toEntity(): MatchEntity =
        MatchEntity(
            mId = mId,
            mdId = mdId,
            gdId = gdId,
            htId = htId,
            htName = htName,
            hTeamFlagUrl = hTeamFlagUrl,
            htScore = htScore,
            htAggScore = htAggScore,
            atId = atId,
            atName = atName,
            aTeamFlagUrl = aTeamFlagUrl,
            atScore = atScore,
            atAggScore = atAggScore,
            aggDescription = aggDescription,
            matchStatus = matchStatus,
            matchCancelStatus = matchCancelStatus,
            lineupAnnounced = lineupAnnounced,
            isLive = isLive,
            dateTimeLocalWithOffset = dateTimeLocalWithOffset,
            dateTimeLockLocalWithOffset = dateTimeLockLocalWithOffset,
            liveScore = liveScore
        )

    private fun MatchEntity.toDomain(): Match =
        Match(
            mId = mId,
            mdId = mdId,
            gdId = gdId,
            htId = htId,
            htName = htName,
            hTeamFlagUrl = hTeamFlagUrl,
            htScore = htScore,
            htAggScore = htAggScore,
            atId = atId,
            atName = atName,
            aTeamFlagUrl = aTeamFlagUrl,
            atScore = atScore,
            atAggScore = atAggScore,
            aggDescription = aggDescription,
            matchStatus = matchStatus,
            matchCancelStatus = matchCancelStatus,
            lineupAnnounced = lineupAnnounced,
            isLive = isLive,
            dateTimeLocalWithOffset = dateTimeLocalWithOffset,
            dateTimeLockLocalWithOffset = dateTimeLockLocalWithOffset,
            liveScore = liveScore
        )
}
