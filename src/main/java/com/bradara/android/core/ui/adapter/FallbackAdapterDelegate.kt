/*
 * Adapter delegate used for items that no other delegate claims. It shows each one as a
 * single-line platform text row.
 */
package com.bradara.android.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

class FallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<Any>>() {
    /**
     * Inflated with attachToRoot false so RecyclerView attaches the row itself; the cast relies on
     * the root of simple_list_item_1 being a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StringViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )
    }

    override fun onBindViewHolder(list: List<Any>,
                                  position: Int,
                                  viewHolder: RecyclerView.ViewHolder,
                                  payload: List<Any>) {
        val item = list[position]
        if (viewHolder is StringViewHolder) {
        }
    }
}
