package com.bradara.android.core.component.data

/**
 * A point on the map, in degrees.
 */
interface GeolocationDataModel {
    val latitude: Double
    val longitude: Double
}
