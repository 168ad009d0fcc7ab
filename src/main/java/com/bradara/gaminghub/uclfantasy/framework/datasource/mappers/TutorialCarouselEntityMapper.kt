/*
 * Satisfies the EntityMapper contract for the config feed's tutorial carousel block. Each
 * direction returns a new object built with the target type's no-argument constructor, without
 * reading the source.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.TutorialCarousel
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity
import javax.inject.Inject

/** Maps the config feed's tutorial carousel block to the domain and back. */
class TutorialCarouselEntityMapper @Inject constructor() : EntityMapper<TutorialCarouselEntity, TutorialCarousel> {
    override fun toDomain(entity: TutorialCarouselEntity): TutorialCarousel =
        TutorialCarousel()

    override fun toEntity(domain: TutorialCarousel): TutorialCarouselEntity =
        TutorialCarouselEntity()
}
