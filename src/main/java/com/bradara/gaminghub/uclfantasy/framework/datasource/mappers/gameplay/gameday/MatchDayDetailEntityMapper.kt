/*
 * Converts one match day's entry, its mds and pts values, between entity and domain under the
 * EntityMapper contract. GameDayEntityMapper applies it to each value of its map. Both directions
 * copy the two fields unchanged.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gameday

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.MatchDayDetail
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gameday.MatchDayDetailEntity
import javax.inject.Inject

/** Maps one match day of the user to the domain and back. */
class MatchDayDetailEntityMapper @Inject constructor() : EntityMapper<MatchDayDetailEntity, MatchDayDetail> {
    override fun toDomain(entity: MatchDayDetailEntity): MatchDayDetail = MatchDayDetail(mds = entity.mds, pts = entity.pts)

    override fun toEntity(domain: MatchDayDetail): MatchDayDetailEntity = MatchDayDetailEntity(mds = domain.mds, pts = domain.pts)
}
