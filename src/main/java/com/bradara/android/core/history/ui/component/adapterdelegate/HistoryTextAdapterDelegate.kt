/*
 * Holds the shared create and bind steps for text rows: the view is inflated from the subclass's
 * layout, and the holder's text view receives item.getText().
 */
package com.bradara.android.core.history.ui.component.adapterdelegate

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryTextViewModel
import com.bradara.android.core.history.ui.component.viewholder.HistoryTextViewHolder
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils

/**
 * Base for text rows. Subclasses supply isForViewType and the layout, and binding is shared.
 */
abstract class HistoryTextAdapterDelegate :
    AbsListItemAdapterDelegate<HistoryTextViewModel, Any, HistoryTextViewHolder>() {

    /**
     * getLayoutResId is called for every new holder, and the view is inflated into parent without
     * being attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = HistoryTextViewHolder(
        FantasyUtils.inflate(parent, getLayoutResId(), parent, false)
    )

    override fun onBindViewHolder(
        item: HistoryTextViewModel,
        viewHolder: HistoryTextViewHolder,
        payloads: MutableList<Any>
    ) {
        // When the holder's text view is null, the text is simply not set.
        viewHolder.text?.text = item.getText()
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int
}
