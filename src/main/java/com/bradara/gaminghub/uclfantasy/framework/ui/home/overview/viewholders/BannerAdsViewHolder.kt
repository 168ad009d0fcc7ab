package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemBannerAdsBinding
import com.bradara.gaminghub.uclfantasy.framework.helper.AdViewHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Shows the banner ad of a [Card.AdBanner]. The ad view is built from [AdViewHelper]'s context and
 * loaded once per ad unit; a rebind with the same unit keeps the ad already shown.
 */
class BannerAdsViewHolder(
    private val binding: UclfantasyItemBannerAdsBinding,
    private val adViewHelper: AdViewHelper,
) : BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        val adUnitId = (data as? Card.AdBanner)?.adUnitId ?: return
        if ((binding.root.getChildAt(0) as? AdView)?.adUnitId == adUnitId) return
        binding.root.removeAllViews()
        binding.root.addView(
            AdView(adViewHelper.context).apply {
                // AdSize.BANNER is 320x50 dp.
                setAdSize(AdSize.BANNER)
                this.adUnitId = adUnitId
                loadAd(AdRequest.Builder().build())
            }
        )
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemBannerAdsBinding {
            return UclfantasyItemBannerAdsBinding.inflate(layoutInflater, parent, false)
        }
    }
}
