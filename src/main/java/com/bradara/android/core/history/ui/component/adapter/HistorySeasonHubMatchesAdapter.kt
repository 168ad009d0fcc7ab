/*
 * Sets up a season's matches list. Big and small text rows head rounds and legs, and matches are
 * drawn as cards with attendance and stadium below. Video carousels appear without a click
 * listener, and unclaimed items fall to the zero-height fallback row. Which rows appear, and in
 * what order, depends on the item list given to the adapter, not on this setup.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryBigTextAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryMatchAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySmallTextAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryVideoCarouselAdapterDelegate
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The matches tab of a season: each round under its heading, each leg under its own, with the
 * best-of carousel and the banners in between.
 */
class HistorySeasonHubMatchesAdapter(theme: Theme) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    init {
        // The two text delegates tell HistoryBigTextImpl and HistorySmallTextImpl items apart by
        // class, so each kind of heading gets its own layout.
        delegatesManager
            .addDelegate(HistoryBigTextAdapterDelegate())
            .addDelegate(HistorySmallTextAdapterDelegate())
            .addDelegate(HistoryMatchAdapterDelegate(theme, HistoryMatchViewHolder.BottomDisplayType.ATTENDEES_AND_STADIUM))
            .addDelegate(HistoryVideoCarouselAdapterDelegate(null))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
