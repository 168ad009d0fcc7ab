package com.bradara.android.core.helper

import android.content.Context
import android.util.DisplayMetrics

/**
 * Picks the club logo file for the screen: the sharper the screen, the bigger the file, so the
 * logos of a club grid stay crisp without loading more than the screen shows.
 */
object TeamIconSizeHelper {

    @JvmStatic
    fun getTeamIconSize(context: Context): TeamLogoLoader.Size {
        val densityDpi = context.resources.displayMetrics.densityDpi
        return when {
            densityDpi >= DisplayMetrics.DENSITY_XXHIGH -> TeamLogoLoader.Size.LARGE
            densityDpi >= DisplayMetrics.DENSITY_HIGH -> TeamLogoLoader.Size.MEDIUM
            else -> TeamLogoLoader.Size.SMALL
        }
    }
}
