/*
 * Renders head-to-head models as cards. Items of type HeadToHeadViewModel are claimed, and the
 * holder is built with the delegate's theme. Binding goes to the holder's inner view and uses the
 * theme stored on the holder rather than the delegate's field. On recycling, cleanup runs on both
 * team logo loaders so image work from an earlier match does not land on a reused card.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.card.HeadToHeadViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.datacard.components.HeadToHeadViewModel

/**
 * Adapter delegate for head-to-head items.
 */
@StabilityInferred(parameters = 1)
class HeadToHeadAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<HeadToHeadViewModel, Any, HeadToHeadViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is HeadToHeadViewModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeadToHeadViewHolder {
        return HeadToHeadViewHolder.create(parent, theme)
    }

    override fun onBindViewHolder(
        item: HeadToHeadViewModel,
        viewHolder: HeadToHeadViewHolder,
        payloads: MutableList<Any>
    ) {
        // The theme comes from viewHolder.theme, which is the value captured when the holder was
        // created.
        viewHolder.headToHeadView.bind(item, viewHolder.theme)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as HeadToHeadViewHolder).let {
            it.headToHeadView.homeTeamLoader?.cleanup(it.headToHeadView.binding.homeTeamLogo)
            it.headToHeadView.awayTeamLoader?.cleanup(it.headToHeadView.binding.awayTeamLogo)
        }
    }
}
