/*
 * Converts the mixed feed's version and match day between entity and domain form, renaming mdId to
 * matchdayId.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.mixed

import com.bradara.gaminghub.uclfantasy.business.domain.mixed.Mixed
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.mixed.MixedEntity
import javax.inject.Inject

/** Maps the mixed feed to the domain and back. A missing version counts as 0. */
class MixedEMapper @Inject constructor() : EntityMapper<MixedEntity, Mixed> {
    /**
     * A missing version becomes 0, while matchdayId is copied as it stands.
     */
    override fun toDomain(entity: MixedEntity): Mixed =
        Mixed(
            version = entity.version ?: 0,
            matchdayId = entity.mdId
        )

    /**
     * A version that was missing when read in returns here as 0.
     */
    override fun toEntity(domain: Mixed): MixedEntity =
        MixedEntity(
            version = domain.version,
            mdId = domain.matchdayId
        )
}
