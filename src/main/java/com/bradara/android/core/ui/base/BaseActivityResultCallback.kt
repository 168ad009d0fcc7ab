/*
 * Turns an activity result into a notification-permission flag for a BaseActivity. It reports the
 * flag with trackPushStatus and emits it on the activity's publishSubject, and kind picks how the
 * result is read.
 */
package com.bradara.android.core.ui.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.hasNotificationPermission

class BaseActivityResultCallback(val activity: BaseActivity, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 treats the result itself as the permission flag; a result that is not a
                // Boolean makes this cast throw.
                val isGranted = o as Boolean
                GlobalTrackerHelper.UserProperty.trackPushStatus(isGranted)
                activity.publishSubject.onNext(isGranted)
            }
            else -> {
                val result = o as ActivityResult
                // Other kinds ignore the result object and ask the activity whether notifications
                // are allowed now.
                val isGranted = activity.hasNotificationPermission()
                GlobalTrackerHelper.UserProperty.trackPushStatus(isGranted)
                activity.publishSubject.onNext(isGranted)
            }
        }
    }

}
