/*
 * Builds a list adapter that shows StatsCollapsibleCardViewModel items as collapsible statistic
 * cards and hands every other item to a fallback delegate.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.hilt.CompetitionTheme

class MatchStatisticsAdapter(
    theme: CompetitionTheme
) : ListDelegationAdapter<List<Any>>() {

    init {
        delegatesManager.apply {
            addDelegate(StatsCollapsibleCardAdapterDelegate(theme.panenka))
            setFallbackDelegate(StatsFallbackAdapterDelegate())
        }
    }
}
