/*
 * Copies the seven formation properties between CompositionEntity and Composition in both
 * directions: compId, the gk, def, mid and fwd values, and the isDefault and isActive flags. There
 * are no checks or defaults, so a round trip yields equal property values.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.composition.CompositionEntity
import javax.inject.Inject

/** Maps a stored formation to the domain and back, field by field. */
class CompositionEntityMapper @Inject constructor() : EntityMapper<CompositionEntity, Composition> {
    /**
     * Named arguments keep gk, def, mid and fwd from being crossed even if their types match; a
     * new property needs a line here and in toEntity.
     */
    override fun toDomain(entity: CompositionEntity): Composition =
        Composition(
            compId = entity.compId,
            gk = entity.gk,
            def = entity.def,
            mid = entity.mid,
            fwd = entity.fwd,
            isDefault = entity.isDefault,
            isActive = entity.isActive
        )

    override fun toEntity(domain: Composition): CompositionEntity =
        CompositionEntity(
            compId = domain.compId,
            gk = domain.gk,
            def = domain.def,
            mid = domain.mid,
            fwd = domain.fwd,
            isDefault = domain.isDefault,
            isActive = domain.isActive
        )
}
