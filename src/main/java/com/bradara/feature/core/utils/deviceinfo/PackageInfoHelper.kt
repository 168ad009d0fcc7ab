/*
 * Reads this app's own version code from the package manager. When the lookup of its own package
 * name fails, it logs an error through Timber and returns null.
 */
package com.bradara.feature.core.utils.deviceinfo

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

object PackageInfoHelper {

    fun versionCode(context: Context): Int? {
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            Timber.e("An error occurred while trying to get versionName and versionCode.")
            null
        }
        return packageInfo?.versionCode
    }
}
