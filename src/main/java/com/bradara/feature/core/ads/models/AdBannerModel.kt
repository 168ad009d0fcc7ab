package com.bradara.feature.core.ads.models

/**
 * A banner ad of a screen; [trackingName] names the sponsor of the banner in the tracking.
 */
data class AdBannerModel(
    override val adSize: AppAdSize,
    override val adUnitId: String,
    override val firstBannerTargetingPos: String,
    override val competitionCode: String?,
    override val sponsor: String?,
    val trackingName: String?,
    override val context: String?,
) : IAdBannerModel
