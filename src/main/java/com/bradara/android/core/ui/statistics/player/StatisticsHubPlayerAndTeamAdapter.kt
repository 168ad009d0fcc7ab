/*
 * Builds a list adapter with one registered delegate that renders statistics cards, passing the
 * given theme through so every card shares that styling.
 */
package com.bradara.android.core.ui.statistics.player

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.android.core.ui.adapter.AnimatedDelegationAdapter
import com.bradara.android.core.ui.card.statistics.StatisticsCardAdapterDelegate

class StatisticsHubPlayerAndTeamAdapter(
    val theme: Theme,
) : AnimatedDelegationAdapter<Any>() {

    init {
        delegatesManager.addDelegate(StatisticsCardAdapterDelegate(theme))
    }
}
