package com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Rows of one layout over a plain list: [inflater] makes a row's binding and [binder] fills it
 * with its position and item. [setData] replaces the whole list.
 */
class SimpleRecyclerViewAdapter<VB : ViewBinding, T>(
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val binder: (position: Int, binding: VB, data: T) -> Unit,
) : RecyclerView.Adapter<SimpleListAdapter.BindingViewHolder<VB>>() {

    private var items: List<T> = emptyList()

    @Suppress("NotifyDataSetChanged")
    fun setData(data: List<T>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SimpleListAdapter.BindingViewHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SimpleListAdapter.BindingViewHolder<VB>, position: Int) {
        binder(position, holder.binding, items[position])
    }
}
