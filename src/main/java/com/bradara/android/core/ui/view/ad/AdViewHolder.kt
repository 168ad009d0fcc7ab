package com.bradara.android.core.ui.view.ad

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder

/**
 * Holds one banner: the ad view is the item view itself.
 */
class AdViewHolder(itemView: UefaAdView) : FeedItemTeaserCardViewHolder(itemView) {

    val adView: UefaAdView? = itemView

    fun bind(viewModel: UefaAdViewModel) {
        adView?.displayAd(viewModel)
    }

    /** In the feed the banner comes as a teaser that carries its view model. */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        (feedItemTeaser.teaser as? UefaAdViewModelTeaser)?.let { bind(it.viewModel) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): AdViewHolder {
            val adView = UefaAdView(parent.context)
            adView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return AdViewHolder(adView)
        }
    }
}
