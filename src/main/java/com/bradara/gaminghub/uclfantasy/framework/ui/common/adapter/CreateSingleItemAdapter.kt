package com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A [SingleItemAdapter] of one row of one layout: [bindingInflater] makes the row's binding,
 * [bindView] sets it up once when it is made, and [bindItem] fills it with the data on each bind.
 */
fun <T, VB : ViewBinding> createSingleItemAdapter(
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    bindItem: (binding: VB, data: T) -> Unit,
    bindView: (binding: VB) -> Unit = {},
): SingleItemAdapter<T, SimpleListAdapter.BindingViewHolder<VB>> =
    object : SingleItemAdapter<T, SimpleListAdapter.BindingViewHolder<VB>>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SimpleListAdapter.BindingViewHolder(
                bindingInflater(LayoutInflater.from(parent.context), parent, false).also(bindView)
            )

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: SimpleListAdapter.BindingViewHolder<VB>, position: Int) {
            bindItem(holder.binding, getData() as T)
        }
    }
