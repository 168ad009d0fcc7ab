/*
 * Forwards activity resume and pause events to the Adjust SDK when tracking is enabled. One object
 * serves as both the activity and the fragment lifecycle callbacks. When it gets onActivityCreated
 * for a FragmentActivity, it also registers itself with that activity's fragment manager. The only
 * fragment hook it overrides just calls the superclass, and it ignores every other activity event.
 */
package com.bradara.ucl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks(
    private val trackingEnabled: Boolean,
) : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // The true flag makes the registration recursive, so the callbacks also fire for child
            // fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // With tracking disabled, Adjust is never told about resume or pause.
        if (trackingEnabled) {
            Adjust.onResume()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (trackingEnabled) {
            Adjust.onPause()
        }
    }

    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
