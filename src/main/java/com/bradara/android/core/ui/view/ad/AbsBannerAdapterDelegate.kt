package com.bradara.android.core.ui.view.ad

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Delegate for banner items of type I in a list of any items. It keeps the ad views it created in
 * [mutableList], so the host's lifecycle reaches each of them.
 */
abstract class AbsBannerAdapterDelegate<I : Any> :
    AbsListItemAdapterDelegate<I, Any, AdViewHolder>(), UefaAdView.Lifecycle {

    val mutableList: MutableList<UefaAdView> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup): AdViewHolder =
        AdViewHolder.create(parent).apply { adView?.let { mutableList.add(it) } }

    override fun onPause() {
        mutableList.forEach { it.onPause() }
    }

    override fun onResume() {
        mutableList.forEach { it.onResume() }
    }

    override fun onDestroyView() {
        mutableList.forEach { it.onDestroyView() }
        mutableList.clear()
    }
}
