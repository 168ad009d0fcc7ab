/*
 * Lists the overview tab's cards, holding items of any type. Each item goes to a registered
 * delegate that accepts it, and every delegate is styled from the competition theme given to the
 * constructor.
 */
package com.bradara.android.core.history.ui.matchdetail

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryArticleCardAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryFallbackAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryLineUpCardDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryMatchInfoCardDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryVideoCardAdapterDelegate
import com.bradara.android.core.ui.adapter.AnimatedDelegationAdapter
import com.bradara.android.core.ui.matchdetail.statistics.adapters.StatsCollapsibleCardAdapterDelegate

internal class HistoryMatchDetailOverviewAdapter(competitionTheme: CompetitionTheme) :
    AnimatedDelegationAdapter<Any?>() {

    /**
     * The delegates manager checks delegates in the order they are added. The fallback delegate
     * comes last, so every specific card delegate is tried before it.
     */
    init {
        delegatesManager
            .addDelegate(HistoryLineUpCardDelegate(competitionTheme))
            .addDelegate(HistoryVideoCardAdapterDelegate(competitionTheme.theme))
            .addDelegate(HistoryArticleCardAdapterDelegate(competitionTheme.panenka))
            .addDelegate(HistoryMatchInfoCardDelegate(competitionTheme))
            .addDelegate(StatsCollapsibleCardAdapterDelegate(competitionTheme.panenka))
            .addDelegate(HistoryFallbackAdapterDelegate())
    }
}
