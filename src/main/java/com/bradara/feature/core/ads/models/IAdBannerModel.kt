package com.bradara.feature.core.ads.models

/**
 * A banner ad: where it is loaded from (ad unit) and what it is targeted with. Competition code,
 * sponsor and context are sent only when set.
 */
interface IAdBannerModel {
    val adSize: AppAdSize
    val adUnitId: String
    val firstBannerTargetingPos: String
    val competitionCode: String?
    val sponsor: String?
    val context: String?
}
