/*
 * Lists the history hub's finals tab: a decade selector row, then final matches shown with
 * attendance and stadium below each, plus a slot for the SRP banner. The banner delegate goes up
 * to HistoryBaseAdapter, whose init runs first and registers it before this init adds the rest.
 */
package com.bradara.android.core.history.ui.component.adapter

import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFinalsDecadeSelectorAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryMatchAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySrpBannerAdapterDelegate
import com.bradara.android.core.history.ui.component.viewholder.finals.HistoryFinalDecadeSelectorViewHolder
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The finals tab of the history hub: the decade picker, then the finals of the decade picked.
 */
class HistoryHubFinalsAdapter(
    theme: Theme,
    decadeClickListener: HistoryFinalDecadeSelectorViewHolder.OnDecadeClickListener,
) : HistoryBaseAdapter(HistorySrpBannerAdapterDelegate(null, null)) {

    /**
     * Clicks on a decade go to the listener handed in by the caller.
     */
    init {
        // The fallback delegate takes any item that no other delegate claims, so the adapter does
        // not throw on an item of an unexpected type.
        delegatesManager
            .addDelegate(HistoryFinalsDecadeSelectorAdapterDelegate(decadeClickListener))
            .addDelegate(HistoryMatchAdapterDelegate(theme, HistoryMatchViewHolder.BottomDisplayType.ATTENDEES_AND_STADIUM))
            .setFallbackDelegate(HistoryFallbackAdapterDelegate())
    }
}
