package com.bradara.android.core.ui.matchdetail.statistics

import android.os.Bundle
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper

/**
 * Reports that a statistics category card of the match centre was opened or closed.
 */
object StatsCollapsingTracker {

    fun track(categoryName: String, expanded: Boolean) {
        val bundle = Bundle()
        bundle.putString("event_category", "Click")
        bundle.putString("event_action", if (expanded) "expand" else "collapse")
        bundle.putString("event_label", categoryName)
        GlobalTrackerHelper.logEvent("gaEvent", bundle)
    }
}
