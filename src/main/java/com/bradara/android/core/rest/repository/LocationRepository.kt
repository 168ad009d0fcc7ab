package com.bradara.android.core.rest.repository

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.bradara.android.core.service.LocationService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Where the device is, for the targeted messages of the event companion. A region is the country
 * code of a location reading, the form the regions of the remote settings take.
 */
@Singleton
class LocationRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * The region of each location reading: the last known location first, then each update while
     * collected. Null when the location or its country is unknown. When no competition lists a
     * region, nothing is located and a single null is emitted.
     */
    fun getLocationFlow(
        competitionId: String,
        finalistRegions: Map<String, List<String>>,
        hostRegions: Map<String, List<String>>,
    ): Flow<String?> {
        if ((finalistRegions.values + hostRegions.values).all { it.isEmpty() }) {
            Timber.d("No targeted message regions for competition $competitionId")
            return flowOf(null)
        }
        return callbackFlow<Location?> {
            val locationService = LocationService(context)
            trySend(locationService.getLastKnownLocation())
            locationService.startLocationListener { location -> trySend(location) }
            awaitClose { locationService.stopLocationListener() }
        }.map { location -> location?.let { withContext(Dispatchers.IO) { regionOf(it) } } }
    }

    /**
     * The competition id of the first entry of [regions] whose list holds [region], or null.
     */
    fun getRegionContext(region: String, regions: Map<String, List<String>>): String? =
        regions.entries.firstOrNull { (_, list) -> list.any { it.equals(region, ignoreCase = true) } }?.key

    @Suppress("DEPRECATION")
    private fun regionOf(location: Location): String? {
        if (!Geocoder.isPresent()) return null
        return try {
            Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()
                ?.countryCode
        } catch (e: Exception) {
            Timber.w(e, "Region lookup failed")
            null
        }
    }
}
