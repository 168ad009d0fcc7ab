package com.bradara.android.core.component.data.sponsor

import com.bradara.feature.common.datamodels.general.BannerConfigDataModel

/**
 * A sponsor's placements: its ad banner and its "presented by" bar; either may be missing.
 */
interface SponsorConfigDataModel {
    val bannerConfig: BannerConfigDataModel?
    val sponsorBarConfig: SponsorBarConfigDataModel?
}
