/*
 * Supplies MoreOrLessModel items to a RecyclerView by pairing each one with a
 * MoreOrLessCardViewHolder, which is bound with the theme passed at construction and unbound when
 * its view is recycled.
 */
package com.bradara.ucl.ui.card.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.theme.compose.Theme
import com.bradara.ucl.ui.card.MoreOrLessCardViewHolder
import com.bradara.ucl.ui.card.MoreOrLessModel

class MoreOrLessAdapterDelegate(private val theme: Theme) : AbsListItemAdapterDelegate<MoreOrLessModel, Any, MoreOrLessCardViewHolder>() {
    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is MoreOrLessModel

    override fun onCreateViewHolder(parent: ViewGroup) =
        MoreOrLessCardViewHolder.create(parent)

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as MoreOrLessCardViewHolder).unbind()
    }

    override fun onBindViewHolder(
        item: MoreOrLessModel,
        viewHolder: MoreOrLessCardViewHolder,
        payload: MutableList<Any>
    ) {
        // The payload is ignored, so every bind redraws the whole card.
        viewHolder.bind(item,theme)
    }
}
