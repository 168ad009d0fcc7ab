/*
 * Small Context helpers for finding a resource id by name and checking location permissions.
 */
package com.bradara.android.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bradara.feature.core.language.DefType

internal fun Context.getResourceId(resIdAsString: String): Int {
    // getIdentifier returns 0 when no resource of that name and type exists in this package.
    return resources.getIdentifier(resIdAsString, DefType.STRING.literal(), packageName)
}

fun Context.hasLocationPermission(): Boolean {
    // Both fine and coarse location must be granted for true.
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED)
}
