/*
 * Converts the three version values of the feature-card config between ApiVersionsEntity and the
 * domain ApiVersions, in both directions, by copying each field under the same name.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.ApiVersions
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config.ApiVersionsEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiVersionsEntityMapper
@Inject
constructor():
    EntityMapper<ApiVersionsEntity, ApiVersions> {

    // Named arguments tie each value to its field, so constructor parameter order does not matter.
    // When a field is added, toEntity below must be kept in step.
    override fun toDomain(entity: ApiVersionsEntity): ApiVersions{
        return ApiVersions(
            compVersion = entity.compVersion,
                    teamVersion = entity.teamVersion,
                    transVersion = entity.transVersion,
                )
            }

            override fun toEntity(domain: ApiVersions): ApiVersionsEntity {
                return ApiVersionsEntity(
                    compVersion = domain.compVersion,
                    teamVersion = domain.teamVersion,
                    transVersion = domain.transVersion,
                )
            }


}
