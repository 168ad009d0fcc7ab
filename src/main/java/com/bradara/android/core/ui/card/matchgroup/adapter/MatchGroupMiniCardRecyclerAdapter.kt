/*
 * Builds the RecyclerView adapter for a match group's mini cards by registering one delegate per
 * card model type, all sharing one theme. The delegates manager routes each item to the delegate
 * whose isForViewType accepts it, and items that none accepts go to
 * SubCardFallbackAdapterDelegate.
 */
package com.bradara.android.core.ui.card.matchgroup.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.theme.compose.Theme

class MatchGroupMiniCardRecyclerAdapter(val theme: Theme) : ListDelegationAdapter<List<*>>() {
    init {
        with(delegatesManager) {
            // Unchecked casts let these delegates, typed over Any, join a manager typed over
            // List<*>.
            addDelegate(MatchGroupArticleAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupVideoAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupHeadToHeadAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupFormGuideAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupNotPlayingAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupStaticAdapterDelegate(theme) as AdapterDelegate<List<*>>)
            addDelegate(MatchGroupGroupStandingsAdapterDelegate(theme) as AdapterDelegate<List<*>>)

            // Fallback
            setFallbackDelegate(SubCardFallbackAdapterDelegate())
        }
    }
}
