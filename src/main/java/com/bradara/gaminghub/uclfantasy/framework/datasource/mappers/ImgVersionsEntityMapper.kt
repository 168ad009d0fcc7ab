/*
 * Copies the players and EOTBannerImg values unchanged between ImgVersionsEntity and the domain
 * ImgVersions in both directions, so each value survives a round trip.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.ImgVersions
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity
import javax.inject.Inject

/** Maps the config feed's ImgVersions block to the domain and back, field by field. */
class ImgVersionsEntityMapper @Inject constructor() : EntityMapper<ImgVersionsEntity, ImgVersions> {
    /**
     * Named arguments pair the two values by name, so reordering either class's constructor
     * parameters cannot swap them.
     */
    override fun toDomain(entity: ImgVersionsEntity): ImgVersions =
        ImgVersions(
            players = entity.players,
            EOTBannerImg = entity.EOTBannerImg
        )

    override fun toEntity(domain: ImgVersions): ImgVersionsEntity =
        ImgVersionsEntity(
            players = domain.players,
            EOTBannerImg = domain.EOTBannerImg
        )
}
