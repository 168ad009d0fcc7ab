package com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter

import android.view.ViewGroup
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder

/** A [SingleItemAdapter] whose one row is the given, already made [viewHolder]. */
class SingleItemViewHolderAdapter<T>(
    private val viewHolder: BaseViewHolder<T>,
) : SingleItemAdapter<T, BaseViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> = viewHolder

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.load(getData() as T)
    }
}

/** Shows one overview card holder as a single-row adapter. */
fun <T> BaseViewHolder<T>.toOverviewCardAdapter(): SingleItemViewHolderAdapter<T> =
    SingleItemViewHolderAdapter(this)
