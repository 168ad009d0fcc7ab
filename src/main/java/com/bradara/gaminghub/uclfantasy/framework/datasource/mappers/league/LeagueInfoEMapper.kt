/*
 * Copies the four league fields between entity and domain form in both directions, with no
 * conversion.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create.LeagueInfoEntity
import javax.inject.Inject

/** Maps the league a create or join answers with to the domain and back. */
class LeagueInfoEMapper @Inject constructor() : EntityMapper<LeagueInfoEntity, LeagueInfo> {
    /**
     * Each value is passed as it stands, with no defaults, so whatever the entity lacks the domain
     * lacks too.
     */
    override fun toDomain(entity: LeagueInfoEntity): LeagueInfo =
        LeagueInfo(
            legcode = entity.legcode,
            legid = entity.legid,
            legname = entity.legname,
            retp = entity.retp
        )

    override fun toEntity(domain: LeagueInfo): LeagueInfoEntity =
        LeagueInfoEntity(
            legcode = domain.legcode,
            legid = domain.legid,
            legname = domain.legname,
            retp = domain.retp
        )
}
