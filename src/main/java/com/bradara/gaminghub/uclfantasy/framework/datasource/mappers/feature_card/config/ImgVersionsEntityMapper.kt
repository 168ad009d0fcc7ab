/*
 * Converts the feature card image versions between entity and domain, copying the players value
 * unchanged in each direction. @Singleton lets the injection graph share one instance, which holds
 * no state.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.ImgVersions
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.ImgVersionsEntity
import javax.inject.Inject
import javax.inject.Singleton

/** Maps the feature card image versions to the domain and back. */
@Singleton
class ImgVersionsEntityMapper @Inject constructor() : EntityMapper<ImgVersionsEntity, ImgVersions> {
    override fun toDomain(entity: ImgVersionsEntity): ImgVersions =
        ImgVersions(players = entity.players)

    override fun toEntity(domain: ImgVersions): ImgVersionsEntity =
        ImgVersionsEntity(players = domain.players)
}
