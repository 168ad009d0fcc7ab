/*
 * Shows injuries holders as cards. Items that are InjuriesHolder are claimed, and the holder is
 * created from the parent alone. The delegate's theme is passed together with the item on every
 * bind.
 */
package com.bradara.android.core.ui.adapter

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.view.injuries.InjuriesViewHolder
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder

@StabilityInferred(parameters = 1)
class InjuriesCardAdapterDelegate(
    val theme: Theme
) : AbsListItemAdapterDelegate<InjuriesHolder, Any, InjuriesViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is InjuriesHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): InjuriesViewHolder {
        return InjuriesViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        item: InjuriesHolder,
        viewHolder: InjuriesViewHolder,
        payloads: MutableList<Any>
    ) {
        // The theme comes first in bind's arguments, ahead of the item, unlike the other delegates
        // in this package.
        viewHolder.bind(theme, item)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as InjuriesViewHolder
    }
}
