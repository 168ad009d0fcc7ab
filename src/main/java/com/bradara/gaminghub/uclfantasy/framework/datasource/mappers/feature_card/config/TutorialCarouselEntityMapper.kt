/*
 * Converts the feature cards' tutorial carousel between entity and domain by passing each entry of
 * its android list to AndroidEntityMapper, in either direction. A null list stays null, an empty
 * one stays empty, and entry order is kept.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.TutorialCarousel
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.TutorialCarouselEntity
import javax.inject.Inject
import javax.inject.Singleton

/** Maps the feature cards' tutorial carousel to the domain and back, slide by slide. */
@Singleton
class TutorialCarouselEntityMapper @Inject constructor(
    private val androidEntityMapper: AndroidEntityMapper
) : EntityMapper<TutorialCarouselEntity, TutorialCarousel> {
    override fun toDomain(entity: TutorialCarouselEntity): TutorialCarousel =
        TutorialCarousel(android = entity.android?.map { androidEntityMapper.toDomain(it) })

    override fun toEntity(domain: TutorialCarousel): TutorialCarouselEntity =
        TutorialCarouselEntity(android = domain.android?.map { androidEntityMapper.toEntity(it) })
}
