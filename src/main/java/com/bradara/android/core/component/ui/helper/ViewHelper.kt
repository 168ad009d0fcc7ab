/*
 * Converts dp to whole pixels with the system display density, so callers need no Context.
 */
package com.bradara.android.core.component.ui.helper

import android.content.res.Resources

import kotlin.math.roundToInt

class ViewHelper {

    companion object {
        @JvmStatic
        fun dpToPx(valueInDp: Int): Int {
            val metrics = Resources.getSystem().displayMetrics
            // Rounds to the nearest pixel: 3 dp at density 2.625 gives 7.875, which becomes 8.
            return (valueInDp * metrics.density).roundToInt()
        }
    }
}
