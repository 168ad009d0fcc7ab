/*
 * Converts a config toggler value, an id with its translation key, between the feed entity and the
 * domain type under the EntityMapper contract. Both directions copy the two fields unchanged,
 * nulls included.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.TogglerValue
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity
import javax.inject.Inject

/** Maps the config feed's TogglerValue block to the domain and back, field by field. */
class TogglerValueEntityMapper @Inject constructor() : EntityMapper<TogglerValueEntity, TogglerValue> {
    /**
     * Nothing is defaulted, so a round trip returns equal values.
     */
    override fun toDomain(entity: TogglerValueEntity): TogglerValue =
        TogglerValue(
            id = entity.id,
            transKey = entity.transKey
        )

    override fun toEntity(domain: TogglerValue): TogglerValueEntity =
        TogglerValueEntity(
            id = domain.id,
            transKey = domain.transKey
        )
}
