package com.bradara.android.core.component.teamoverview

import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.teamoverview.TeamOverviewView

/**
 * Holds one team overview row.
 */
class TeamOverviewViewHolder(val view: TeamOverviewView) : RecyclerView.ViewHolder(view)
