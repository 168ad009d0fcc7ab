/*
 * Sets up the winners tab list with a single winner-row delegate, plus the zero-height fallback
 * for items that delegate does not accept.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryWinnerAdapterDelegate
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The winners tab of the history hub: the winning clubs and the banners.
 */
class HistoryHubWinnersAdapter(theme: Theme) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    /**
     * HistoryWinnerAdapterDelegate needs no constructor arguments. It works out the first and last
     * rows from its own position.
     */
    init {
        delegatesManager
            .addDelegate(HistoryWinnerAdapterDelegate())
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
