/*
 * Reads a notification-permission flag the same way for a BaseFragment, reports it with
 * trackPushStatus and then calls the fragment's onNetworkAvailable. kind 0 takes the flag from the
 * Boolean result, and other kinds ask the context.
 */
package com.bradara.android.core.ui.base

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.hasNotificationPermission

class BaseFragmentResultCallback(val fragment: BaseFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val isGranted = o as Boolean
                GlobalTrackerHelper.UserProperty.trackPushStatus(isGranted)
                fragment.onNetworkAvailable()
            }
            else -> {
                val result = o as ActivityResult
                // requireContext throws if the fragment is no longer attached when the result
                // arrives.
                val context: Context = fragment.requireContext()
                val isGranted = context.hasNotificationPermission()
                GlobalTrackerHelper.UserProperty.trackPushStatus(isGranted)
                fragment.onNetworkAvailable()
                // Only this branch updates _notificationPermissionState; kind 0 leaves it as it
                // was.
                fragment._notificationPermissionState.value = isGranted
            }
        }
    }
}
