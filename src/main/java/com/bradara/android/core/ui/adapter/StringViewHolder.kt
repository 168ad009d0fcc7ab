/*
 * Wraps a TextView as a RecyclerView row, with a fixed view type of 0 kept in the companion.
 */
package com.bradara.android.core.ui.adapter

import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class StringViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {

    companion object {
        val viewType = 0
    }
}
