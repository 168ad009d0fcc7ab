/*
 * Adapter delegate that claims every TopPerformerCardViewModel item, creates a
 * TopPerformerCardViewHolder for it, and on bind hands the item to the holder's display method
 * together with the stored click listeners, competition id and theme. Either listener may be null
 * and is passed on as it is.
 */
package com.bradara.android.core.ui.statistics.overview

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewHolder
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder

class StatisticsTopPerformanceDelegate(
  private val ctaClickListener: TopPerformerCardViewHolder.ShowMoreCTAClickListener?,
  private val itemClickListener: TopPerformerItemViewHolder.OnTopPerformerClickListener?,
  private val competitionId: String,
  private val theme: Theme
) : AbsListItemAdapterDelegate<TopPerformerCardViewModel, Any, TopPerformerCardViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any?>, position: Int): Boolean {
    return item is TopPerformerCardViewModel
  }

  override fun onCreateViewHolder(parent: ViewGroup): TopPerformerCardViewHolder {
    return TopPerformerCardViewHolder.create(parent)
  }

  override fun onBindViewHolder(
    item: TopPerformerCardViewModel,
    viewHolder: TopPerformerCardViewHolder,
    payloads: List<Any?>
  ) {
    // Payloads are ignored, so a partial rebind redraws the whole card.
    viewHolder.display(item, ctaClickListener, itemClickListener, competitionId, theme)
  }
}
