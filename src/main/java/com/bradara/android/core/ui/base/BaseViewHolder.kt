package com.bradara.android.core.ui.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives subclasses the item view's context directly.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context
        get() = itemView.context

    /** Called by the adapter when it recycles this holder; subclasses release what they hold. */
    open fun onViewRecycled() {
    }
}
