/*
 * Adapts a banner configuration into the ad banner model, taking the ad unit id, context and
 * first-banner targeting position from it.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.IAdBannerModel

class PlayerRankingBannerModel(model: BannerConfigDataModel) :
    IAdBannerModel {
    override val adUnitId: String = model.adUnitId
    /**
     * The size is fixed at BANNER whatever the configuration holds, and competition code and
     * sponsor are always null.
     */
    override val adSize: AppAdSize = AppAdSize.BANNER
    override val context: String? = model.context
    override val firstBannerTargetingPos: String = model.firstbannerTargetingPos
    override val competitionCode: String? = null
    override val sponsor: String? = null

    init {
        model.trackingName
    }
}
