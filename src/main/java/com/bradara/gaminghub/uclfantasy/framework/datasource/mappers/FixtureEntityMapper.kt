/*
 * Converts one match day between FixtureEntity and the domain Fixture. mdId, deadline and
 * isActNewUser are carried across, and the nested match list is mapped element by element. The
 * entity names that list matchEntities and the domain names it match; a null list stays null and
 * an empty one stays empty. Each match is converted by a private extension that copies all 21
 * properties by name, so scores, team names and flag URLs pass through unchanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.FixtureEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.fixtures.MatchEntity
import javax.inject.Inject

/** Maps a match day of the fixtures feed (as served and as stored) with its matches to the domain and back. */
class FixtureEntityMapper @Inject constructor() : EntityMapper<FixtureEntity, Fixture> {

    /**
     * Inside with(domain), bare names read the Fixture's properties, and it.toEntity() resolves to
     * the private Match extension rather than this override, because the receiver is a Match.
     */
    override fun toEntity(domain: Fixture): FixtureEntity =
        with(domain) { FixtureEntity(
            mdId = mdId,
            deadline = deadline,
            isActNewUser = isActNewUser,
            matchEntities = match?.map { it.toEntity() }
        ) }

    override fun toDomain(entity: FixtureEntity): Fixture =
        with(entity) { Fixture(
            mdId = mdId,
            deadline = deadline,
            isActNewUser = isActNewUser,
            match = matchEntities?.map { it.toDomain() }
        ) }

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
