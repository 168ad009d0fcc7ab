package com.bradara.feature.map.domain.models

import android.graphics.Bitmap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.LatLng

/**
 * A place's footprint drawn over the map: its position, the corners of the image on the map, the
 * image (null when it could not be loaded) and, once drawn, the overlay showing it.
 */
class Footprint(
    val position: LatLng,
    val southwest: LatLng,
    val northeast: LatLng,
    val image: Bitmap?
) {
    var overlay: GroundOverlay? = null
}
