/*
 * Page change listener that tracks its swipe definition whenever the ViewPager's scroll state
 * returns to idle, ignoring page selection and scroll offsets.
 */
package com.bradara.feature.core.tracking.global

import androidx.viewpager.widget.ViewPager
import com.bradara.feature.core.tracking.SwipeTrackingDefinition

class SwipeViewPagerPageChangeListener(private val definition: SwipeTrackingDefinition) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Do nothing
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Outside the idle state, do nothing
        if (state != ViewPager.SCROLL_STATE_IDLE) return
        // Runs once per return to idle, so a drag that snaps back to the same page is tracked too.
        GlobalTrackerHelper.Swipe.trackSwipe(definition)
    }
}
