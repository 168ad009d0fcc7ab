/*
 * Converts the dismissible card settings between the config feed entity and the domain
 * DismissibleCard by copying all 16 properties in each direction. Nothing is checked, defaulted or
 * transformed, so a null or unexpected value in one model arrives unchanged in the other.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.DismissibleCard
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE
import javax.inject.Inject

/** Maps the config feed's DismissibleCard block to the domain and back, field by field. */
class DismissibleCardEMapper @Inject constructor() : EntityMapper<DismissibleCardE, DismissibleCard> {
    /**
     * Each argument is named, so the two desc2 parts and the three buttonRedirect values cannot be
     * crossed by position; a property added to either class needs a line here and in toEntity.
     */
    override fun toDomain(entity: DismissibleCardE): DismissibleCard =
        DismissibleCard(
            isVisible = entity.isVisible,
            version = entity.version,
            persistKey = entity.persistKey,
            titleTrans = entity.titleTrans,
            desc1Trans = entity.desc1Trans,
            desc2Part1Trans = entity.desc2Part1Trans,
            desc2Part2Trans = entity.desc2Part2Trans,
            buttonTrans = entity.buttonTrans,
            hasButton = entity.hasButton,
            isDismissible = entity.isDismissible,
            isUrgent = entity.isUrgent,
            inAppRedirect = entity.inAppRedirect,
            dismissOnButton = entity.dismissOnButton,
            buttonRedirectPage = entity.buttonRedirectPage,
            buttonRedirectLink = entity.buttonRedirectLink,
            buttonRedirectLinkHeader = entity.buttonRedirectLinkHeader
        )

    override fun toEntity(domain: DismissibleCard): DismissibleCardE =
        DismissibleCardE(
            isVisible = domain.isVisible,
            version = domain.version,
            persistKey = domain.persistKey,
            titleTrans = domain.titleTrans,
            desc1Trans = domain.desc1Trans,
            desc2Part1Trans = domain.desc2Part1Trans,
            desc2Part2Trans = domain.desc2Part2Trans,
            buttonTrans = domain.buttonTrans,
            hasButton = domain.hasButton,
            isDismissible = domain.isDismissible,
            isUrgent = domain.isUrgent,
            inAppRedirect = domain.inAppRedirect,
            dismissOnButton = domain.dismissOnButton,
            buttonRedirectPage = domain.buttonRedirectPage,
            buttonRedirectLink = domain.buttonRedirectLink,
            buttonRedirectLinkHeader = domain.buttonRedirectLinkHeader
        )
}
