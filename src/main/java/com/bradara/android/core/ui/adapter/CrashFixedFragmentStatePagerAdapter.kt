package com.bradara.android.core.ui.adapter

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import timber.log.Timber

/**
 * Fixed [FragmentStatePagerAdapter] that won't crash in [restoreState].
 * If an [IllegalStateException] is thrown it is logged into [CrashlyticsTracker] and no further action is taken.
 */
abstract class CrashFixedFragmentStatePagerAdapter protected constructor(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * An IllegalStateException is logged and recorded, and the adapter keeps no restored fragment
     * state; any other exception still propagates.
     */
    override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {
        try {
            super.restoreState(parcelable, classLoader)
        } catch (e: IllegalStateException) {
            Timber.e(e, "Exception while restoring state")
            CrashlyticsTracker.logMessage("Error while restoring fragment state: ${e.message}")
            // Records the parcelable's string form alongside the error message.
            CrashlyticsTracker.logMessage("Parcelable state: $parcelable")
            CrashlyticsTracker.recordException(e)
        }
    }
}
