/*
 * Turns a list of points of interest into fixed map markers. Each point whose coordinates parse
 * starts its own coroutine in the fragment's lifecycleScope that calls placeFixedMarker, which
 * adds the marker to pendingMarkers. A null list adds nothing.
 */
package com.bradara.feature.map.presentation.views.map

import androidx.lifecycle.lifecycleScope
import com.bradara.feature.map.domain.models.Location
import com.bradara.feature.map.domain.models.POI
import kotlinx.coroutines.launch

class AddFixedPoiMarkersObserver(private val fragment: MainMapFragment) :
    Function1<List<POI>?, Unit> {
    override fun invoke(pointsOfInterest: List<POI>?) {
        pointsOfInterest?.forEach {
            // The location is parsed before launching; a coordinate that does not parse skips the
            // point.
            val location = Location(
                it.lat.toDoubleOrNull() ?: return@forEach,
                it.lng.toDoubleOrNull() ?: return@forEach
            )
            // The coroutine is tied to the fragment's lifecycle, so a placement not yet run when
            // the fragment is destroyed is cancelled.
            fragment.lifecycleScope.launch {
                // The category is used as the marker id, so it selects the normal icon and is
                // stored with the marker in pendingMarkers.
                fragment.placeFixedMarker(
                    location = location,
                    title = it.place_id,
                    markerId = it.category
                )
            }
        }
    }
}
