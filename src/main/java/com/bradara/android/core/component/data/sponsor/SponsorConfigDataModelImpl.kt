/*
 * Combines the banner config and the sponsor bar config built from the same Sponsor into one
 * model, which exists when at least one of the two could be built.
 */
package com.bradara.android.core.component.data.sponsor

import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModelImpl

data class SponsorConfigDataModelImpl(
    override val bannerConfig: BannerConfigDataModel?,
    override val sponsorBarConfig: SponsorBarConfigDataModel?
) : SponsorConfigDataModel {

    companion object {
        @JvmStatic
        fun from(sponsor: Sponsor, adUnitIdFormat: String): SponsorConfigDataModel? {
            val bannerConfig = BannerConfigDataModelImpl.from(sponsor, adUnitIdFormat, null)
            val sponsorBarConfig = SponsorBarConfigDataModelImpl.from(sponsor)
            // For example, a sponsor with a banner but no presented-by config still yields a model
            // whose sponsor bar config is null; only when both builders return null is there no
            // model.
            return if (bannerConfig == null && sponsorBarConfig == null) {
                null
            } else {
                SponsorConfigDataModelImpl(bannerConfig, sponsorBarConfig)
            }
        }
    }

}
