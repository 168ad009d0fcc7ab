/*
 * Turns group standings models into standings cards. Any item implementing
 * IGroupStandingsDataModel is claimed, and the card is created without a theme. The delegate's
 * theme is passed to bind instead, so every rebind applies the theme this delegate holds.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.standings.StandingsCardViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel

@StabilityInferred(parameters = 1)
class GroupStandingsAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<IGroupStandingsDataModel, Any, StandingsCardViewHolder>() {
    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean {
        // This is an interface check, so every implementation of IGroupStandingsDataModel shares
        // this one card layout.
        return item is IGroupStandingsDataModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): StandingsCardViewHolder {
        return StandingsCardViewHolder.create(parent = parent)
    }

    override fun onBindViewHolder(
        item: IGroupStandingsDataModel,
        holder: StandingsCardViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item, theme)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as StandingsCardViewHolder
    }
}
