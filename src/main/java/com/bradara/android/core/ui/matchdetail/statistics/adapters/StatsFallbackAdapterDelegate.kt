/*
 * Handles any item no other delegate claims by creating a holder around an empty TextView and
 * binding nothing, so unmatched items still get a row.
 */
package com.bradara.android.core.ui.matchdetail.statistics.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import com.bradara.android.core.ui.base.BaseViewHolder

class StatsFallbackAdapterDelegate : AbsFallbackAdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // no-op
    }

    /**
     * Wraps the bare TextView in BaseViewHolder; no fields are added.
     */
    class ViewHolder(view: TextView) : BaseViewHolder(view)
}
