package com.bradara.android.core.ui.adapter

import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import androidx.compose.runtime.internal.StabilityInferred

/**
 * A pager whose tabs each name the screen that tracking reports when the tab is shown.
 */
@StabilityInferred(parameters = 0)
abstract class ScreenTrackingFragmentPagerAdapter(fragmentManager: FragmentManager) :
    CrashFixedFragmentStatePagerAdapter(fragmentManager) {

    /** The screen of the tab at the given position, or null when it is not tracked. */
    abstract fun getTabTracking(position: Int): ScreenTrackingDefinition?
}
