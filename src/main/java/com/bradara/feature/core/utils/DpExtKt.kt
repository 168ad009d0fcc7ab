/*
 * Converts between dp and pixels using the system display density, with rounding; at density 2.0,
 * 8.5f.dpToPx() gives 17.
 */
package com.bradara.feature.core.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

val density = displayMetrics.density

fun Float.dpToPx() = (this * density).roundToInt()

fun Int.pxToDp() = (this / density).roundToInt().toFloat()
