/*
 * Converts feature-card Android settings between the stored AndroidEntity and the domain Android
 * model, in both directions, by copying the same seven fields one to one by name.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.Android
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.AndroidEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidEntityMapper
@Inject
constructor():
    EntityMapper<AndroidEntity, Android> {

    override fun toDomain(entity: AndroidEntity): Android{
        return Android(
            heading = entity.heading,
                    imgVersion = entity.imgVersion,
                    linkText = entity.linkText,
                    showLink = entity.showLink,
                    subHeading1 = entity.subHeading1,
                    subHeading2 = entity.subHeading2,
                    uri = entity.uri,
                )
            }

            override fun toEntity(domain: Android): AndroidEntity {
                return AndroidEntity(
                    heading = domain.heading,
                    imgVersion = domain.imgVersion,
                    linkText = domain.linkText,
                    showLink = domain.showLink,
                    subHeading1 = domain.subHeading1,
                    subHeading2 = domain.subHeading2,
                    uri = domain.uri,
                )
            }


}
