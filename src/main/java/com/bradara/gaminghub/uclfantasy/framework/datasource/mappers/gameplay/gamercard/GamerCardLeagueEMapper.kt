/*
 * Converts a gamer card's league between its entity and domain forms, field by field. Only
 * trendEnum is derived; every other value is copied as it stands.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCardLeague
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.toTrendEnum
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardLeagueE
import javax.inject.Inject

/** Maps one of the gamer card's leagues to the domain (its trend number read as a trend) and back. */
class GamerCardLeagueEMapper @Inject constructor() : EntityMapper<GamerCardLeagueE, GamerCardLeague> {
    /**
     * trendEnum comes from the trend text. A trend that is null or not an integer, such as "up" or
     * a blank, gives null. A trend of "2" is parsed to 2 and passed to toTrendEnum.
     */
    override fun toDomain(entity: GamerCardLeagueE): GamerCardLeague =
        GamerCardLeague(
            leagueId = entity.leagueId,
            leagueName = entity.leagueName,
            leagueCode = entity.leagueCode,
            members = entity.members,
            membersNotation = entity.membersNotation,
            curRank = entity.curRank,
            trend = entity.trend,
            trendEnum = entity.trend?.toIntOrNull()?.toTrendEnum()
        )

    override fun toEntity(domain: GamerCardLeague): GamerCardLeagueE =
        GamerCardLeagueE(
            leagueId = domain.leagueId,
            leagueName = domain.leagueName,
            leagueCode = domain.leagueCode,
            members = domain.members,
            membersNotation = domain.membersNotation,
            curRank = domain.curRank,
            trend = domain.trend
        )
}
