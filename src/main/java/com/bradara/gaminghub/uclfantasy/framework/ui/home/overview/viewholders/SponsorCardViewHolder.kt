/*
 * Binds a sponsor banner card: it sets the intro text, loads the sponsor image from its URL and
 * sends the sponsor's hyperlink to the listener on image tap. A safe cast lets non-sponsor cards
 * or a null sponsor pass through, and only the margin is then updated.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.common.updateMargin
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

@StabilityInferred(parameters = 0)
class SponsorCardViewHolder(private val binding: UclfantasyItemNonStickySponsorBinding) :
    BaseCardsViewHolder<Card>(binding.root) {

    override fun load(data: Card) {
        // as? yields null instead of throwing for other Card types. The views then keep whatever
        // they showed before.
        val sponsor = (data as? Card.SponsorBannerCard)?.sponsor
        with(binding) {
            // The right margin is reset to 0 on every bind, whether or not a sponsor is present.
            clRootSponsorBanner.updateMargin(right = 0)
            sponsor?.let {
                tvLabelPresentedBy.text = it.introText
                ivPlayStationLogo.loadImage(it.imageUrl)
                // The click parameter is named _ so that it still refers to the sponsor. The
                // listener is read when the click happens.
                ivPlayStationLogo.setOnClickListener { _ ->
                    listener?.onSponsorClick(it.hyperLink)
                }
            }
        }
    }

    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemNonStickySponsorBinding {
            return UclfantasyItemNonStickySponsorBinding.inflate(layoutInflater, parent, false)
        }
    }
}
