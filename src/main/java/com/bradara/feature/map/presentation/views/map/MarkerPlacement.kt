/*
 * Two suspend extensions on MainMapFragment that create map markers, with icons from showBigMarker
 * or showNormalMarkers. placeMarker has three modes. showSelected wins over show and stores a
 * large marker in lastClickedMarker. show stores a large marker in selectedMarker. Otherwise a
 * normal marker is recorded in mapMarkers, unless it sits at lastClickedMarker's exact position.
 * placeFixedMarker always adds a normal marker to pendingMarkers.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bradara.feature.map.domain.models.Location

internal suspend fun MainMapFragment.placeMarker(
    pointOfInterest: Location, showSelected: Boolean = false,
    title: String, markerId: String, show: Boolean
) {
    val latLng = LatLng(pointOfInterest.lat, pointOfInterest.lng)

    if (showSelected) {
        // Add the marker and assign it to the lastClickedMarker variable
        lastClickedMarker = map.addMarker(
            MarkerOptions()
                .position(latLng)
                .snippet(title)
                .zIndex(1f)
                .icon(BitmapDescriptorFactory
                    .fromBitmap(showBigMarker(markerId)))
        )
    } else if (show) {
        // zIndex 1 draws this large marker above the normal markers, which use zIndex 0.
        selectedMarker = map.addMarker(
            MarkerOptions()
                .position(latLng)
                .snippet(title)
                .zIndex(1f)
                .icon(
                    BitmapDescriptorFactory
                        .fromBitmap(showBigMarker(markerId))
                )
        )

    }else {
        // Skip the position already taken by lastClickedMarker
        val shouldDraw = (lastClickedMarker?.position?.latitude != latLng.latitude) ||
                (lastClickedMarker?.position?.longitude != latLng.longitude)

        // With no lastClickedMarker, both comparisons see null against a number, so the marker is
        // drawn. Coordinates are compared exactly, so a point differing only in the last decimal
        // still gets its own marker.
        if (shouldDraw) {
            // Add the marker and keep it in mapMarkers
            map.addMarker(
                MarkerOptions()
                    .snippet(title)
                    .zIndex(0f)
                    .icon(BitmapDescriptorFactory.fromBitmap(showNormalMarkers(markerId)))
                    .position(latLng)
            )?.apply {
                // The markerId is stored beside the marker so the marker can later be matched by
                // id.
                mapMarkers.add(MapMarker(this, markerId))
            }
        }
    }
}

internal suspend fun MainMapFragment.placeFixedMarker(
    location: Location, title: String, markerId: String
) {
    val latLng = LatLng(location.lat, location.lng)

    // Add the marker and keep it in pendingMarkers
    map.addMarker(
        MarkerOptions()
            .snippet(title)
            .zIndex(0f)
            .icon(BitmapDescriptorFactory.fromBitmap(showNormalMarkers(markerId)))
            .position(latLng)
    )?.apply {
        // Fixed markers go into pendingMarkers, not mapMarkers.
        pendingMarkers.add(MapMarker(this, markerId))
    }
}
