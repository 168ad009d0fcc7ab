package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails.MatchDetailsEntity
import javax.inject.Inject

/** Maps a match's details feed to the domain and back. */
class MatchDetailsEntityMapper @Inject constructor() : EntityMapper<MatchDetailsEntity, MatchDetail> {
    override fun toDomain(entity: MatchDetailsEntity): MatchDetail = MatchDetail()

    override fun toEntity(domain: MatchDetail): MatchDetailsEntity = MatchDetailsEntity()
}
