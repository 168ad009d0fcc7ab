/*
 * Reads this app's version code and name from the package manager; both getters return null when
 * the package lookup fails.
 */
package com.bradara.android.core.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import timber.log.Timber

object PackageInfoHelper {

    /**
     * Flags 0 asks for no extra data; a missing package is logged and mapped to null.
     */
    private fun getPackageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("An error occurred while trying to get versionName and versionCode.")
            null
        }
    }

    fun getVersionCode(context: Context): Int? {
        return getPackageInfo(context)?.versionCode
    }

    fun getVersionName(context: Context): String? {
        return getPackageInfo(context)?.versionName
    }
}
