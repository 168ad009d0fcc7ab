package com.bradara.android.core.history.ui.component.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryBigTextAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The clubs tab of a season: the clubs of each round under the round's heading, four to a row;
 * headings and banners take a whole row.
 */
class HistorySeasonHubClubsAdapter(context: Context, theme: Theme) :
    HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            if (items?.getOrNull(position) is TeamDataModel) 1 else SPAN_COUNT
    }

    init {
        delegatesManager
            .addDelegate(HistoryBigTextAdapterDelegate())
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }

    private companion object {
        const val SPAN_COUNT = 4
    }
}
