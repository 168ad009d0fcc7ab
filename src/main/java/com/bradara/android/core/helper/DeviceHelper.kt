package com.bradara.android.core.helper

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * What the device can afford: low-end devices get no auto-play and release heavy views early.
 * The values are read once and kept until [refresh].
 */
object DeviceHelper {

    /** Devices whose app heap is below this (in MB) count as low-end. */
    private const val LOW_END_MEMORY_CLASS_MB = 128

    private var lowEndDevice: Boolean? = null

    /** Reads the device's memory state again. */
    @JvmStatic
    fun refresh(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        lowEndDevice = activityManager != null &&
            (activityManager.isLowRamDevice || activityManager.memoryClass < LOW_END_MEMORY_CLASS_MB)
    }

    @JvmStatic
    fun isCrappyDevice(context: Context): Boolean {
        if (lowEndDevice == null) refresh(context)
        return lowEndDevice == true
    }

    @JvmStatic
    fun isDeviceAutoPlayCapable(context: Context): Boolean = !isCrappyDevice(context)

    /**
     * Starts the app again from its launcher activity in a fresh task and closes the current one.
     * Nothing happens without an activity.
     */
    @JvmStatic
    fun restartApp(activity: Activity?) {
        activity ?: return
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
    }
}
