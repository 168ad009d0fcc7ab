package com.bradara.feature.core.ads.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A banner ad of a screen; [trackingName] names the sponsor of the banner in the tracking.
 */
@Parcelize
data class AdBannerModel(
    override val adSize: AppAdSize,
    override val adUnitId: String,
    override val firstBannerTargetingPos: String,
    override val competitionCode: String?,
    override val sponsor: String?,
    val trackingName: String?,
    override val context: String?,
) : IAdBannerModel, Parcelable
