/*
 * Answers two checks as static calls usable from Java. One is whether fine location permission is
 * granted. The other is whether a fragment's exact class is one of three eligible screens.
 */
package com.bradara.ucl.helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bradara.ucl.ui.homefeed.HomeFeedFragment
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.onboarding.followingclubs.ClubsFragment

object LocationPermissionHelper {

    const val LOCATION_PERMISSION_REQUEST_CODE: Int = 500
    const val LOCATION_PERMISSION_REQUEST_DELAY: Long = 15000
    /**
     * The array is created by arrayOfNulls, so its type is nullable, but all three slots are
     * filled right after.
     */
    private val ELIGIBLE_FRAGMENTS: Array<Class<*>?> = arrayOfNulls<Class<*>>(3).also { array ->
        array[0] = HomeFeedFragment::class.java
        array[1] = MatchesFragment::class.java
        array[2] = ClubsFragment::class.java
    }

    @JvmStatic
    fun hasPermissionBeenGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isEligible(fragment: Fragment?): Boolean {
        for (eligibleFragment in ELIGIBLE_FRAGMENTS) {
            // This compares exact runtime classes, so subclasses don't match, and a null fragment
            // never matches because every slot is set.
            if (eligibleFragment == fragment?.javaClass) return true
        }
        return false
    }
}
