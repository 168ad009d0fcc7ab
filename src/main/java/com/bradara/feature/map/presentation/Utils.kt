package com.bradara.feature.map.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.ColorStateList
import android.util.DisplayMetrics

/**
 * Screen measures and colour lists used by the map screens.
 */
object Utils {

    /**
     * Height of the status bar in pixels, from the system dimension; 0 when the system has none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Full height of the display in pixels, system bars included.
     */
    fun getScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * A colour list for checkable buttons: checkedColor when checked, uncheckedColor otherwise.
     */
    fun createColorStateList(checkedColor: Int, uncheckedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(checkedColor, uncheckedColor)
        )
}
