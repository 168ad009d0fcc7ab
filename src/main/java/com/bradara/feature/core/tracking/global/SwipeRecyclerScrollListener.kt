/*
 * Scroll listener that sends its swipe definition through GlobalTrackerHelper.Swipe each time a
 * RecyclerView scroll comes to rest.
 */
package com.bradara.feature.core.tracking.global

import androidx.recyclerview.widget.RecyclerView
import com.bradara.feature.core.tracking.SwipeTrackingDefinition

class SwipeRecyclerScrollListener(private val definition: SwipeTrackingDefinition) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // When the scrolling ends, track the event
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Any return to idle counts, including the end of a fling or a programmatic smooth
            // scroll.
            GlobalTrackerHelper.Swipe.trackSwipe(definition)
        }
    }
}
