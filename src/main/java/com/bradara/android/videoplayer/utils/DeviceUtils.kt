package com.bradara.android.videoplayer.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager

/**
 * What the device offers the player: the window's height, the battery level and the power saver
 * state (auto-play stays off on a low battery or in power saving).
 */
object DeviceUtils {

    /** Height of the app's window in pixels. */
    @JvmStatic
    fun getWindowHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Battery charge in percent, or 100 when the device reports none. */
    @JvmStatic
    fun getBatteryPercentage(context: Context): Int {
        val batteryStatus = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return if (level < 0 || scale <= 0) 100 else level * 100 / scale
    }

    @JvmStatic
    fun isPowerSaverModeEnabled(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isPowerSaveMode == true
}
