/*
 * Adapts MatchesPlayedViewModel items of a mixed list to MatchesPlayedView rows. isForViewType
 * picks the items, onCreateViewHolder builds a full-width view, and binding passes the item to
 * setData. Recycling calls reset, so a reused view starts blank before its next bind.
 */
package com.bradara.android.core.ui.card.matchesplayed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed.MatchesPlayedView
import com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed.MatchesPlayedViewModel

/**
 * Shows a matches-played item of a statistics list as a [MatchesPlayedView].
 */
class MatchesPlayedCardDelegate :
    AbsListItemAdapterDelegate<MatchesPlayedViewModel, Any, MatchesPlayedCardDelegate.ViewHolder>() {

    class ViewHolder(val view: MatchesPlayedView) : RecyclerView.ViewHolder(view)

    override fun isForViewType(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is MatchesPlayedViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = MatchesPlayedView(parent.context)
        // Full width, with the height taken from the content. RecyclerView.LayoutParams is used
        // because the parent is the RecyclerView.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: MatchesPlayedViewModel, viewHolder: ViewHolder, payloads: List<Any?>) {
        viewHolder.view.setData(item)
    }

    /**
     * The delegate manager routes recycling by view type, so the holder here is this delegate's
     * ViewHolder and the cast holds.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as ViewHolder).view.reset()
    }
}
