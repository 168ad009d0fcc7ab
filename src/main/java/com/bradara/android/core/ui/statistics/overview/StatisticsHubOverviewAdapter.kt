/*
 * Builds the list adapter for the statistics overview, which sends each item to one of two
 * delegates: top-performer cards, which get the click listeners, competition id and theme, and
 * matches-played cards, which take no arguments.
 */
package com.bradara.android.core.ui.statistics.overview

import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.adapter.AnimatedDelegationAdapter
import com.bradara.android.core.ui.card.matchesplayed.MatchesPlayedCardDelegate
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewHolder
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder

class StatisticsHubOverviewAdapter(
  topPerformerCardCtaClickListener: TopPerformerCardViewHolder.ShowMoreCTAClickListener?,
  itemClickListener: TopPerformerItemViewHolder.OnTopPerformerClickListener?,
  competitionId: String,
  theme: Theme
) : AnimatedDelegationAdapter<Any?>() {

  init {
    // Both delegates are registered once, at construction, on the adapter's shared delegates
    // manager.
    delegatesManager.addDelegate(StatisticsTopPerformanceDelegate(topPerformerCardCtaClickListener, itemClickListener, competitionId, theme))
      .addDelegate(MatchesPlayedCardDelegate())
  }
}
