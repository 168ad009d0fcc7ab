package com.bradara.android.core.ui.view.ad

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * Holds one banner: the ad view is the item view itself.
 */
class AdViewHolder(itemView: UefaAdView) : BaseViewHolder(itemView) {

    val adView: UefaAdView? = itemView

    fun bind(viewModel: UefaAdViewModel) {
        adView?.displayAd(viewModel)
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
