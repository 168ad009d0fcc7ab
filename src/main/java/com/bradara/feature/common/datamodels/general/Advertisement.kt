package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Sponsor
import com.squareup.moshi.JsonClass

/**
 * The advertisement settings of a competition: the names it is tracked under, its sponsors by
 * name and the banners.
 */
@JsonClass(generateAdapter = true)
data class Advertisement(
    val competitionTrackingName: String? = null,
    val competitionTrackingCode: String? = null,
    val mixedCompetitionsTrackingName: String? = null,
    val creativeNameSponsorTracking: String? = null,
    val sponsors: Map<String, Sponsor>? = null,
    val bannerConfig: BannerConfig? = null,
)
