/*
 * Makes one marker the selected, enlarged one, looking it up among placed markers before pending
 * ones.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun MainMapFragment.enlargeMarker(markerId: String) {
    // Shrink the currently selected marker first
    val selectedMarker = mapMarkers.firstOrNull {
        it.isSelected
    }
    // The pending markers are checked when no selected placed marker with an id is found.
    selectedMarker?.markerId?.let {
        makeMarkerSmaller(it)
    } ?: pendingMarkers.firstOrNull {
        it.isSelected
    }?.markerId?.let{
        makeMarkerSmaller(it)
    }

    var place = mapMarkers.firstOrNull { it.markerId == markerId }
    if (place == null) {
        place = pendingMarkers.firstOrNull { it.markerId == markerId }
    }

    // The selected flag is set even when the entry has no marker object to redraw.
    place?.let {
        it.marker?.let { marker ->
            val bigMarker = showBigMarker(it.category)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bigMarker))
        }
        it.isSelected = true
    }
}
