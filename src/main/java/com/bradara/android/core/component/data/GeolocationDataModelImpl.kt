/*
 * Parcelable latitude and longitude pair exposed through GeolocationDataModel. The factory builds
 * one only when both coordinates exist.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GeolocationDataModelImpl(
    private val lat: Double,
    private val lon: Double,
) : GeolocationDataModel, Parcelable {
    override val latitude: Double
        get() = lat
    override val longitude: Double
        get() = lon

    companion object {
        /**
         * Both coordinates must be non-null; create(1.0, null) returns null.
         */
        fun create(latitude: Double?, longitude: Double?): GeolocationDataModelImpl? {
            return if (latitude != null && longitude != null) {
                GeolocationDataModelImpl(
                    lat = latitude,
                    lon = longitude,
                )
            } else {
                null
            }
        }
    }
}
