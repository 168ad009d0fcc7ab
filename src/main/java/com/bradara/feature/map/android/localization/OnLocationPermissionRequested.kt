package com.bradara.feature.map.android.localization

import com.bradara.feature.map.presentation.views.map.MainMapFragment

/**
 * Callbacks for the location permission prompt shown from the map screen.
 */
interface OnLocationPermissionRequested {
    fun shouldShowPermissionRationale(): Boolean

    /**
     * Whether the app may read the device location; the map shows the location layer only then.
     */
    fun hasLocationPermission(): Boolean

    /**
     * The request is made on behalf of the given MainMapFragment.
     */
    fun requestLocationPermission(fragment: MainMapFragment)
}
