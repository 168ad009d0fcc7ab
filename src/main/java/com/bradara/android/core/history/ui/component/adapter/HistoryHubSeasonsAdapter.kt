/*
 * Sets up the seasons tab list. Decade cards go to HistoryAllSeasonsCardAdapterDelegate, which
 * forwards a tapped season to the onSeasonSelected lambda, and any other item falls to the
 * zero-height fallback row.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryAllSeasonsCardAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The seasons tab of the history hub, a card per decade; a tapped season goes to [onSeasonSelected].
 */
class HistoryHubSeasonsAdapter(
    theme: Theme,
    onSeasonSelected: (HistorySeasonsPickerItemViewModel) -> Unit,
) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    /**
     * The lambda is passed through unchanged, so the caller decides what a selection does.
     */
    init {
        delegatesManager
            .addDelegate(HistoryAllSeasonsCardAdapterDelegate(onSeasonSelected))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
