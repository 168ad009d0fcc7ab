package com.bradara.feature.common.datamodels.general

/**
 * A banner ad of a sponsor: the ad unit it is loaded from, the position of the first banner and
 * the context it is targeted with.
 */
interface BannerConfigDataModel {
    val trackingName: String
    val adUnitId: String
    val firstbannerTargetingPos: String
    val context: String?
}
