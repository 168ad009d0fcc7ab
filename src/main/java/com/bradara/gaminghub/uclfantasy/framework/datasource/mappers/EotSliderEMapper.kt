/*
 * Copies the four slider properties (heading, description, uri and imgVersion) unchanged between
 * EotSliderE and the domain EotSlider in both directions, so a round trip keeps every value.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.domain.config.EotSlider
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.EotSliderE
import javax.inject.Inject

/** Maps the config feed's EotSlider block to the domain and back, field by field. */
class EotSliderEMapper @Inject constructor() : EntityMapper<EotSliderE, EotSlider> {
    /**
     * Named arguments pair heading with heading and description with description whatever the
     * parameter order; toEntity must list the same four names.
     */
    override fun toDomain(entity: EotSliderE): EotSlider =
        EotSlider(
            sliderHeading = entity.sliderHeading,
            sliderDescription = entity.sliderDescription,
            uri = entity.uri,
            imgVersion = entity.imgVersion
        )

    override fun toEntity(domain: EotSlider): EotSliderE =
        EotSliderE(
            sliderHeading = domain.sliderHeading,
            sliderDescription = domain.sliderDescription,
            uri = domain.uri,
            imgVersion = domain.imgVersion
        )
}
