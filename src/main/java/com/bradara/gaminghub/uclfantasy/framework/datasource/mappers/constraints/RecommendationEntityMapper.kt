/*
 * Converts a recommendation between its entity and domain type under the EntityMapper contract.
 * The id is the only field on either side, so both directions copy it and nothing else.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Recommendation
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity
import javax.inject.Inject

/** Maps a recommendation of the config feed to the domain and back. */
class RecommendationEntityMapper @Inject constructor() : EntityMapper<RecommendationEntity, Recommendation> {
    override fun toDomain(entity: RecommendationEntity): Recommendation =
        Recommendation(id = entity.id)

    override fun toEntity(domain: Recommendation): RecommendationEntity =
        RecommendationEntity(id = domain.id)
}
