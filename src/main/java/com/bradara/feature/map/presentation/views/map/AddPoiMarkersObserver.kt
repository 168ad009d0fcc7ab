/*
 * Adds one plain marker, neither selected nor flashing, for each point of interest through
 * fragment.addMarker, on the calling thread. A null list adds nothing.
 */
package com.bradara.feature.map.presentation.views.map

import com.bradara.feature.map.domain.models.Location
import com.bradara.feature.map.domain.models.POI

internal class AddPoiMarkersObserver(private val fragment: MainMapFragment) :
    Function1<List<POI>?, Unit> {

    override fun invoke(pointsOfInterest: List<POI>?) {
        pointsOfInterest?.forEach {
            // A lat or lng that fails to parse returns from this lambda only, so that point is
            // skipped and the loop goes on.
            fragment.addMarker(
                Location(
                    it.lat.toDoubleOrNull() ?: return@forEach,
                    it.lng.toDoubleOrNull() ?: return@forEach
                ), it.place_id, it.category,
                selected = false, flash = false
            )
        }
    }
}
