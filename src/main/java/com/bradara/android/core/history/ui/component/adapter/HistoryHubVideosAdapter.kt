package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryVideoCarouselAdapterDelegate
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The videos tab of the history hub: one carousel per kind of video, and the banners.
 */
class HistoryHubVideosAdapter(theme: Theme) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    init {
        delegatesManager
            .addDelegate(HistoryVideoCarouselAdapterDelegate(null))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
