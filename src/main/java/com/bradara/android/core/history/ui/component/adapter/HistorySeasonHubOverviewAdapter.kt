/*
 * Sets up a season's overview list by registering delegates for popular matches, statistics,
 * standings and video carousels on the base adapter's delegatesManager. The showAllMatchesListener
 * goes only to the popular-matches delegate, which hands it to each view holder it creates. Video
 * carousels get no click listener here, and items no delegate accepts fall to the zero-height
 * fallback row.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryPopularMatchesAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryStandingsCardAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryVideoCarouselAdapterDelegate
import com.bradara.android.core.history.ui.component.viewholder.popularmatch.HistoryPopularMatchesViewHolder
import com.bradara.android.core.ui.card.statistics.StatisticsCardAdapterDelegate
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The overview tab of a season: its popular matches, statistics, standings, videos and banners.
 */
class HistorySeasonHubOverviewAdapter(
    showAllMatchesListener: HistoryPopularMatchesViewHolder.ShowAllMatchesClickListener,
    theme: Theme,
) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    init {
        // The popular-matches and statistics delegates share the theme; the standings delegate
        // takes none.
        delegatesManager
            .addDelegate(HistoryPopularMatchesAdapterDelegate(theme, showAllMatchesListener))
            .addDelegate(StatisticsCardAdapterDelegate(theme))
            .addDelegate(HistoryStandingsCardAdapterDelegate())
            .addDelegate(HistoryVideoCarouselAdapterDelegate(null))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
