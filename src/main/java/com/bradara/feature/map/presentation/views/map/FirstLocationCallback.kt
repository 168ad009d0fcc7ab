/*
 * Handles the first device location: with a ready map it turns on the my-location layer and
 * centers the camera at zoom 14, otherwise it waits for the map and passes the location on.
 */
package com.bradara.feature.map.presentation.views.map

import android.location.Location
import com.google.android.gms.maps.SupportMapFragment
import com.bradara.uel.R

class FirstLocationCallback(private val fragment: MainMapFragment) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location does nothing.
        location?.let { loc ->
            fragment.map?.let { map ->
                map.isMyLocationEnabled = true
                fragment.moveCameraTo(
                    com.bradara.feature.map.domain.models.Location(loc.latitude, loc.longitude),
                    14f
                )
            } ?: (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
                // 0 selects the location variant of the callback
                .getMapAsync(MapReadyCallback(fragment, loc, 0))
        }
    }
}
