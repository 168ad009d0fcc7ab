package com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list of rows of one layout: [inflate] makes a row's binding, [bindItem] fills it with the item
 * at its position, and a tap on the row hands the item to [onClick].
 */
class SimpleListAdapter<VB : ViewBinding, T : Any>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    comparator: DiffUtil.ItemCallback<T>,
    private val bindItem: (position: Int, binding: VB, item: T) -> Unit = { _, _, _ -> },
    private val onClick: (T) -> Unit = {},
) : ListAdapter<T, SimpleListAdapter.BindingViewHolder<VB>>(comparator) {

    /** Rows filled by [bind], which gets the row's binding and item only. */
    constructor(
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
        comparator: DiffUtil.ItemCallback<T>,
        bind: (binding: VB, item: T) -> Unit,
    ) : this(inflate, comparator, { _, binding, item -> bind(binding, item) })

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> =
        BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        val item = getItem(position)
        holder.binding.root.setOnClickListener { onClick(item) }
        bindItem(position, holder.binding, item)
    }
}
