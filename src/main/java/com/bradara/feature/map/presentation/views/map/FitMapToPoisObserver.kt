/*
 * Reacts to a non-empty list of points of interest. It puts the fragment into filtering mode and
 * hides the pending fixed markers. It then animates the camera to frame every point whose
 * coordinates parse. Next it filters the existing markers by the categories of the current zoom
 * level, adds a plain marker for each point, and hides the main bottom sheet. A null or empty list
 * does nothing.
 */
package com.bradara.feature.map.presentation.views.map

import android.content.res.Resources
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.bradara.feature.map.domain.models.Location
import com.bradara.feature.map.domain.models.POI
import com.bradara.feature.map.presentation.ZoomLevel

class FitMapToPoisObserver(private val fragment: MainMapFragment) :
    Function1<List<POI>?, Unit> {

    override fun invoke(pointsOfInterest: List<POI>?) {
        if (!pointsOfInterest.isNullOrEmpty()) {
            fragment.isFiltering = true
            fragment.pendingMarkers.forEach {
                it.marker.isVisible = false
            }
            val boundsBuilder = LatLngBounds.builder()
            // LatLngBounds.Builder.build throws when no point was included, so this flag guards
            // the camera move when no coordinates parse.
            var hasIncludedPoint = false
            pointsOfInterest?.forEach {
                boundsBuilder.include(
                    LatLng(
                        it.lat.toDoubleOrNull() ?: return@forEach,
                        it.lng.toDoubleOrNull() ?: return@forEach
                    )
                )
                hasIncludedPoint = true
            }
            if (hasIncludedPoint) {
                fragment.map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        boundsBuilder.build(),
                        (32 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                )
            }
            // animateCamera returns at once, so this reads the zoom from the camera as it stands
            // when the animation starts, not the fitted zoom.
            val currentZoomLevel = ZoomLevel.fromZoom(fragment.map.cameraPosition.zoom)
            fragment.filterMarkers(currentZoomLevel.categories)
            pointsOfInterest?.forEach {
                fragment.addMarker(
                    Location(
                        it.lat.toDoubleOrNull() ?: return@forEach,
                        it.lng.toDoubleOrNull() ?: return@forEach
                    ), it.place_id, it.category,
                    selected = false, flash = false
                )
            }
            // The bottom sheet is hidden only after the markers are placed, and only if the view
            // model currently supplies one.
            fragment.viewModel.getMainBottomSheet()?.hideSheet()
        }
    }
}
