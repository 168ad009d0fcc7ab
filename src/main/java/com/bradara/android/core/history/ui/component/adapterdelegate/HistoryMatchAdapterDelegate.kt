/*
 * Draws history match cards. Every card from one delegate instance shows the same bottom section,
 * set by the bottomDisplayType chosen at construction, while the model supplies the rest. The
 * season matches tab, for instance, builds this delegate with ATTENDEES_AND_STADIUM.
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.viewholder.match.HistoryMatchViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A past match as a card, with its attendance and stadium or its highlights below, as
 * [bottomDisplayType] says.
 */
class HistoryMatchAdapterDelegate(
    private val theme: Theme,
    private val bottomDisplayType: HistoryMatchViewHolder.BottomDisplayType,
) : AbsListItemAdapterDelegate<HistoryMatchViewModel, Any, HistoryMatchViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is HistoryMatchViewModel

    /**
     * Every holder is created with false as the second argument, whatever the item.
     */
    override fun onCreateViewHolder(parent: ViewGroup): HistoryMatchViewHolder =
        HistoryMatchViewHolder.create(parent, false)

    override fun onBindViewHolder(item: HistoryMatchViewModel, viewHolder: HistoryMatchViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, bottomDisplayType, theme)
    }
}
