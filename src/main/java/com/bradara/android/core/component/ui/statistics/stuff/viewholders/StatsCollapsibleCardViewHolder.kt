package com.bradara.android.core.component.ui.statistics.stuff.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCollapsibleCardView

/**
 * Holds one collapsible stats card; the adapter binds the card through [view].
 */
class StatsCollapsibleCardViewHolder(val view: StatsCollapsibleCardView) : RecyclerView.ViewHolder(view)
