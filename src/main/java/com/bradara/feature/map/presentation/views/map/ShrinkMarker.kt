/*
 * Restores one marker to its normal icon and clears its selected flag, looking it up among placed
 * markers before pending ones.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.BitmapDescriptorFactory

internal suspend fun MainMapFragment.shrinkMarker(markerId: String) {
    var place = mapMarkers.firstOrNull { it.markerId == markerId }
    if (place == null) {
        place = pendingMarkers.firstOrNull { it.markerId == markerId }
    }

    // An id found in neither list changes nothing.
    place?.let {
        it.marker?.let { marker ->
            val bigMarker = showNormalMarkers(it.category)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bigMarker))
        }
        it.isSelected = false
    }
}
