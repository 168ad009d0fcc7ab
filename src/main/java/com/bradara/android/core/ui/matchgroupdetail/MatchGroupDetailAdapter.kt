/*
 * Builds the list adapter for a match group detail screen. Each item in the untyped list goes to
 * whichever registered delegate accepts it, and every delegate is styled with the competition
 * theme's panenka. Items that no delegate accepts go to a fallback delegate. Callers replace the
 * whole list through matches.
 */
package com.bradara.android.core.ui.matchgroupdetail

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.component.teamoverview.TeamOverviewAdapterDelegate
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.ui.adapter.CardListMatchesSizeMAdapterDelegate
import com.bradara.android.core.ui.adapter.FallbackAdapterDelegate
import com.bradara.android.core.ui.adapter.FormGuideAdapterDelegate
import com.bradara.android.core.ui.adapter.GroupStandingsAdapterDelegate
import com.bradara.android.core.ui.adapter.HeadToHeadAdapterDelegate
import com.bradara.android.core.ui.adapter.InjuriesCardAdapterDelegate
import com.bradara.android.core.ui.matchdetail.statistics.adapters.StatsCollapsibleCardAdapterDelegate

/**
 * Adapter for match group detail fragments. Provides necessary adapter delegates.
 */
class MatchGroupDetailAdapter(theme: CompetitionTheme): ListDelegationAdapter<List<Any>>() {
    init {
        val panenka = theme.panenka
        delegatesManager.apply {
            addDelegate(TeamOverviewAdapterDelegate(panenka))
            addDelegate(StatsCollapsibleCardAdapterDelegate(panenka))
            addDelegate(FormGuideAdapterDelegate(panenka))
            addDelegate(HeadToHeadAdapterDelegate(panenka))
            addDelegate(InjuriesCardAdapterDelegate(panenka))
            addDelegate(GroupStandingsAdapterDelegate(panenka))
            addDelegate(CardListMatchesSizeMAdapterDelegate(panenka))
            // Items of a type none of the seven delegates accepts are handed to this fallback, so
            // they still get a view.
            fallbackDelegate = FallbackAdapterDelegate()
        }
    }

    /** The module's cards; setting them shows them. */
    var matches: List<Any>
        get() = items ?: emptyList()
        set(value) {
            items = value
            // The whole list is swapped at once, so every row is rebound and nothing is diffed per
            // item.
            notifyDataSetChanged()
        }
}
