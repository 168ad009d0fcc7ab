package com.bradara.android.core.history.ui.component.adapter

import android.annotation.SuppressLint
import com.bradara.android.core.ui.view.ad.AbsBannerAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Base of the history lists: the items of one tab, shown by the delegates each adapter adds. An
 * adapter that shows ad banners hands its banner delegate here, so the fragment can pause, resume
 * and destroy the banners' ad views with its own lifecycle.
 */
abstract class HistoryBaseAdapter(
    val bannerDelegate: AbsBannerAdapterDelegate<*>? = null,
) : ListDelegationAdapter<List<Any?>>() {

    init {
        items = emptyList()
        bannerDelegate?.let { delegatesManager.addDelegate(it) }
    }

    /** Shows [newItems] in place of the current items. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<Any?>) {
        items = newItems
        notifyDataSetChanged()
    }
}
