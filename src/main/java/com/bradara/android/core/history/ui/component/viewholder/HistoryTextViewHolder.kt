package com.bradara.android.core.history.ui.component.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.R

/**
 * Holds a text row; [text] is null when the row's layout has no text view.
 */
class HistoryTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val text: TextView? = itemView.findViewById(R.id.history_text)
}
