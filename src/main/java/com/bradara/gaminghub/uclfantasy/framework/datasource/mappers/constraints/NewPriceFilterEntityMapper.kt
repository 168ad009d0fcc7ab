/*
 * Converts the constraints' price range between NewPriceFilterE and NewPriceFilter under the
 * EntityMapper contract. min and max are copied unchanged in both directions, and nulls pass
 * through as they are.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.gaminghub.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE
import javax.inject.Inject

/** Maps the constraints feed's price range to the domain and back. */
class NewPriceFilterEntityMapper @Inject constructor() : EntityMapper<NewPriceFilterE, NewPriceFilter> {
    override fun toDomain(entity: NewPriceFilterE): NewPriceFilter =
        NewPriceFilter(
            min = entity.min,
            max = entity.max
        )

    override fun toEntity(domain: NewPriceFilter): NewPriceFilterE =
        NewPriceFilterE(
            min = domain.min,
            max = domain.max
        )
}
