package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.TeamEntity
import javax.inject.Inject

/**
 * Maps a club of the teams feed (as served and as stored: the device keeps the feed's entity) to
 * the domain, its coming matches shifted into the device's time.
 */
class TeamEntityMapper @Inject constructor(
    private val vsMatchEntityMapper: VsMatchEntityMapper
) {
    fun toDomain(entity: TeamEntity): Team =
        with(entity) { Team(
            id = id,
            webName = webName.orEmpty(),
            offName = offName.orEmpty(),
            shortName = shortName.orEmpty(),
            typeIsNational = typeIsNational ?: 0,
            countryCode = countryCode.orEmpty(),
            isEliminated = isEliminated,
            teamFlagUrl = null,
            upComingList = upComingList?.map { vsMatchEntityMapper.toDomain(it) }
        ) }
}
