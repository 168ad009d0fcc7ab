package com.bradara.hospitality.moreorless.fragments

// Sets the text color of a header tab: 0 the venue tab, anything else the all tab.
class HeaderTextColorRunnable(private val holder: Leaderboard.HeaderViewHolder, private val color: Int, private val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            // Any caseIndex other than 0 targets the all tab, so a wrong index colors that tab
            // instead of failing.
            0 -> holder.binding.venueTab.setTextColor(color)
            else -> holder.binding.allTab.setTextColor(color)
        }
    }
}
