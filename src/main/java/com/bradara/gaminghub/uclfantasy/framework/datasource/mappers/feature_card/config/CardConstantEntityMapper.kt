/*
 * Converts a card constant's category, id and name between CardConstantEntity and the domain
 * CardConstant, in both directions. It copies the fields directly and applies no defaults or
 * checks.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.CardConstant
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.CardConstantEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardConstantEntityMapper
@Inject
constructor():
    EntityMapper<CardConstantEntity, CardConstant> {

    override fun toDomain(entity: CardConstantEntity): CardConstant{
        return CardConstant(
            category = entity.category,
                    id = entity.id,
                    name = entity.name,
                )
            }

            override fun toEntity(domain: CardConstant): CardConstantEntity {
                return CardConstantEntity(
                    category = domain.category,
                    id = domain.id,
                    name = domain.name,
                )
            }


}
