/*
 * Copies scenarioCode and cardList between HomeCardsEntity and the domain HomeCards in both
 * directions.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.HomeCards
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity
import javax.inject.Inject

/** Maps the config feed's HomeCards block to the domain and back, field by field. */
class HomeCardsEntityMapper @Inject constructor() : EntityMapper<HomeCardsEntity, HomeCards> {
    /**
     * cardList is passed on as the same reference with no per-card mapping, so both classes must
     * declare a type that accepts the other's value.
     */
    override fun toDomain(entity: HomeCardsEntity): HomeCards =
        HomeCards(
            scenarioCode = entity.scenarioCode,
            cardList = entity.cardList
        )

    override fun toEntity(domain: HomeCards): HomeCardsEntity =
        HomeCardsEntity(
            scenarioCode = domain.scenarioCode,
            cardList = domain.cardList
        )
}
