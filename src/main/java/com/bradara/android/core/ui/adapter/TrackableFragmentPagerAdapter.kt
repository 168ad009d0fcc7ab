/*
 * Abstract pager adapter on the crash-fixed state adapter that requires subclasses to give page
 * titles and may map pages to tracking screens.
 */
package com.bradara.android.core.ui.adapter

import androidx.fragment.app.FragmentManager
import com.bradara.android.core.helper.tracking.TrackingScreen

@Deprecated("Uses the deprecated 'TrackingScreen', should be replaced with 'ScreenTrackingFragmentPagerAdapter'")
abstract class TrackableFragmentPagerAdapter(fragmentManager: FragmentManager) :
    CrashFixedFragmentStatePagerAdapter(fragmentManager) {
    abstract override fun getPageTitle(position: Int): CharSequence?

    open fun getTrackingScreen(position: Int): TrackingScreen? {
        // By default no page is tracked.
        return null
    }
}
