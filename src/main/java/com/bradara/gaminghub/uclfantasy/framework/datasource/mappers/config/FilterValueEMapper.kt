/*
 * Converts a filter toggle of the config feed, its id and translation key, between FilterToggleE
 * and FilterToggle under the EntityMapper contract. Both directions copy the two fields unchanged,
 * nulls included.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config

import com.bradara.gaminghub.uclfantasy.business.domain.config.FilterToggle
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.FilterToggleE
import javax.inject.Inject

/** Maps the config feed's filter toggler values to the domain and back. */
class FilterValueEMapper @Inject constructor() : EntityMapper<FilterToggleE, FilterToggle> {
    override fun toDomain(entity: FilterToggleE): FilterToggle =
        FilterToggle(id = entity.id, transKey = entity.transKey)

    override fun toEntity(domain: FilterToggle): FilterToggleE =
        FilterToggleE(id = domain.id, transKey = domain.transKey)
}
