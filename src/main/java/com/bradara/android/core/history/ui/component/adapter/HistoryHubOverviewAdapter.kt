/*
 * Sets up the hub's overview list by registering one adapter delegate per item kind on the
 * delegatesManager inherited from HistoryBaseAdapter, so each item is drawn by the delegate whose
 * isForViewType accepts it. The season selector and video carousel delegates get the two click
 * listeners, and the card delegates get the theme. Items that no delegate accepts go to the
 * fallback delegate, which draws a zero-height row.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryEditorsPickAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryPopularMatchesAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySeasonSelectorAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryVideoCarouselAdapterDelegate
import com.bradara.android.core.history.ui.component.viewholder.classicgame.HistoryVideoCarouselCardViewHolder
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonViewHolder
import com.bradara.android.core.ui.card.statistics.StatisticsCardAdapterDelegate
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The overview tab of the history hub: the season picker, the editor's pick, the popular matches,
 * the video carousels, the all-time statistics and the banners.
 */
class HistoryHubOverviewAdapter(
    seasonsClickListener: HistorySeasonViewHolder.ClickListener,
    videosClickListener: HistoryVideoCarouselCardViewHolder.ClickListener,
    theme: Theme,
    val environment: Environment,
) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    /**
     * Runs once per adapter. Here the popular-matches delegate gets no show-all listener, unlike
     * in the season overview.
     */
    init {
        // The fallback is used only when none of the added delegates accepts an item.
        delegatesManager
            .addDelegate(HistorySeasonSelectorAdapterDelegate(seasonsClickListener))
            .addDelegate(HistoryEditorsPickAdapterDelegate(theme))
            .addDelegate(HistoryPopularMatchesAdapterDelegate(theme, null))
            .addDelegate(HistoryVideoCarouselAdapterDelegate(videosClickListener))
            .addDelegate(StatisticsCardAdapterDelegate(theme))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
