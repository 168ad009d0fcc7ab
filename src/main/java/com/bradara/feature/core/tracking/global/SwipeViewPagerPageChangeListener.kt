package com.bradara.feature.core.tracking.global

import androidx.viewpager.widget.ViewPager
import com.bradara.feature.core.tracking.SwipeTrackingDefinition

class SwipeViewPagerPageChangeListener(private val definition: SwipeTrackingDefinition) : ViewPager.OnPageChangeListener {
    override fun h(position: Int) {
        // Do nothing
    }

    override fun i(position: Int, positionOffset: Float) {
        // Do nothing
    }

    /**
     * Only the idle state triggers a swipe event. Every other state returns without tracking.
     */
    override fun j(state: Int) {
        // Outside the idle state, do nothing
        if (state != ViewPager.SCROLL_STATE_IDLE) return
        GlobalTrackerHelper.Swipe.trackSwipe(definition)
    }
}
