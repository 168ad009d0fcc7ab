/*
 * Claims only UefaAdViewModel items whose targetingPos equals the position given at construction,
 * so each delegate serves one banner slot, and hands binding to the view holder.
 */
package com.bradara.android.core.ui.view.ad

class UefaAdViewAdapterDelegate(private val bannerTargetingPosition: String) : AbsBannerAdapterDelegate<UefaAdViewModel>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is UefaAdViewModel && item.targetingPos == bannerTargetingPosition
    }


    override fun onBindViewHolder(item: UefaAdViewModel, viewHolder: AdViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
