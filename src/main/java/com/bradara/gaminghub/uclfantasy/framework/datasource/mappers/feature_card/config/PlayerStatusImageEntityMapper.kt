/*
 * Converts a player status image between entity and domain by copying its imageUrl unchanged in
 * both directions. The mapper holds no state, so the single instance that @Singleton gives can be
 * shared by every caller.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.PlayerStatusImage
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.PlayerStatusImageEntity
import javax.inject.Inject
import javax.inject.Singleton

/** Maps a player status image to the domain and back. */
@Singleton
class PlayerStatusImageEntityMapper @Inject constructor() : EntityMapper<PlayerStatusImageEntity, PlayerStatusImage> {
    override fun toDomain(entity: PlayerStatusImageEntity): PlayerStatusImage =
        PlayerStatusImage(imageUrl = entity.imageUrl)

    override fun toEntity(domain: PlayerStatusImage): PlayerStatusImageEntity =
        PlayerStatusImageEntity(imageUrl = domain.imageUrl)
}
