package com.bradara.android.core.ui.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * Gives subclasses the item view's context directly. Annotated fields of subclasses are bound
 * against itemView in this constructor.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }

    val context: Context
        get() = itemView.context

    /** Called by the adapter when it recycles this holder; subclasses release what they hold. */
    open fun onViewRecycled() {
    }
}
