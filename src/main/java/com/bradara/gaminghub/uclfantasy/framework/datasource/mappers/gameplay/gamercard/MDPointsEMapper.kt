package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.MDPoints
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.MDPointsE
import javax.inject.Inject

/** Maps a match day's points to the domain and back; missing values count as 0. */
class MDPointsEMapper @Inject constructor() : EntityMapper<MDPointsE, MDPoints> {
    override fun toDomain(entity: MDPointsE): MDPoints = MDPoints(md = entity.md ?: 0, points = entity.points ?: 0.0)

    override fun toEntity(domain: MDPoints): MDPointsE = MDPointsE(md = domain.md, points = domain.points)
}
