/*
 * Shows HistorySrpBannerImpl items as ad rows. Creation builds an AdViewHolder and sets margins on
 * its ad view, and binding turns the item's ad data into a UefaAdViewModelImpl.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.ui.view.ad.AbsBannerAdapterDelegate
import com.bradara.android.core.ui.view.ad.AdViewHolder
import com.bradara.android.core.ui.view.ad.UefaAdViewModelImpl
import com.bradara.uel.R

class HistorySrpBannerAdapterDelegate(
    private val topMargin: Int?,
    private val bottomMargin: Int?
) : AbsBannerAdapterDelegate<HistorySrpBannerImpl>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistorySrpBannerImpl

    override fun onBindViewHolder(
        item: HistorySrpBannerImpl,
        viewHolder: AdViewHolder,
        payloads: MutableList<Any>
    ) {
        val ad = item.viewModel
        viewHolder.bind(UefaAdViewModelImpl(ad.adSize.adSize, ad.adUnitId, ad.firstBannerTargetingPos, ad.competitionCode, ad.sponsor))
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdViewHolder =
        AdViewHolder.create(parent).apply {
            // Only a non-null ad view is added to mutableList and given margins; its layout params
            // must be RecyclerView.LayoutParams or the cast throws.
            adView?.let {
                mutableList.add(it)
                val params = it.layoutParams as RecyclerView.LayoutParams
                // A null topMargin falls back to card_half_margin in pixels and a null
                // bottomMargin to 0, so (null, 8) gives margins 0, half margin, 0, 8.
                params.setMargins(
                    0,
                    topMargin ?: parent.context.resources.getDimensionPixelSize(R.dimen.card_half_margin),
                    0,
                    bottomMargin ?: 0
                )
                it.layoutParams = params
            }
        }
}
