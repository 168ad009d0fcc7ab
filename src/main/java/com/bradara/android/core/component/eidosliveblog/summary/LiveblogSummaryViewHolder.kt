/*
 * Holder that keeps the summary view typed, so binding code can reach it without a cast.
 */
package com.bradara.android.core.component.eidosliveblog.summary

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.liveblog.summary.LiveblogSummaryView

class LiveblogSummaryViewHolder(val view: LiveblogSummaryView) : RecyclerView.ViewHolder(view)
