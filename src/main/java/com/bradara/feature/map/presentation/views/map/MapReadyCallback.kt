/*
 * Finishes map setup once GoogleMap is ready, with id choosing between two modes. Mode 0 takes a
 * device Location, enables the location layer and moves the camera there at zoom 14. Any other id
 * takes LatLngBounds and does several things: turns off toolbar, location button and compass,
 * hides business POIs through a JSON style, loads the walking, closures and perimeter routes and
 * the POIs, then fits the camera to the bounds. It then wires camera and marker listeners back to
 * the fragment. After 700 ms it acts on at most one deep link argument. The fragment's map must be
 * assigned before any of its other map calls, which is why each branch does that first.
 */
package com.bradara.feature.map.presentation.views.map

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.feature.map.presentation.views.navigation.Navigation

class MapReadyCallback(
    private val fragment: MainMapFragment,
    private val parcelable: Parcelable,
    private val id: Int
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // id 0 centres on a device location, any other id sets up the full map within the given bounds
        when (id) {
            0 -> {
                // The parcelable's type must match id, or the cast throws.
                val location = parcelable as Location
                fragment.map = googleMap
                googleMap.isMyLocationEnabled = true
                fragment.moveCameraTo(
                    com.bradara.feature.map.domain.models.Location(
                        location.latitude,
                        location.longitude
                    ), 14.0f
                )
            }
            else -> {
                val bounds = parcelable as LatLngBounds
                fragment.map = googleMap
                googleMap.uiSettings.isMapToolbarEnabled = false
                fragment.map.uiSettings.isMyLocationButtonEnabled = false
                // The location layer is on only when a listener exists and reports permission.
                fragment.map.isMyLocationEnabled =
                    fragment.permissionRequestListener?.hasLocationPermission() ?: false
                fragment.map.uiSettings.isCompassEnabled = false
                fragment.map.setMapStyle(
                    MapStyleOptions("[{\"featureType\": \"poi.business\",\"stylers\": [{ \"visibility\": \"off\" }]}]")
                )
                fragment.loadCustomRoute("walking", RoutesType.WALKING)
                fragment.loadCustomRoute("closures", RoutesType.CLOSED)
                fragment.viewModel.getCustomRoute("perimeter", fragment.cityName, fragment.language)
                fragment.viewModel.loadPOIByCategory(fragment.cityName, fragment.language, ZoomLevel.ALL_ZOOMS)
                // Zero padding fits the bounds to the map's full edges.
                fragment.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                // Sends camera moves to CallbackDispatcher.onCameraMove, which sets
                // isCameraMoving; the idle listener below clears it.
                fragment.map.setOnCameraMoveListener(CallbackDispatcher(fragment, 0))
                fragment.map.setOnCameraIdleListener { fragment.isCameraMoving = false }
                fragment.map.setOnMarkerClickListener(fragment)
                // The safe casts turn a missing or wrongly typed argument into null.
                val poi = fragment.arguments?.getSerializable("deeplink_poi") as? String
                val search = fragment.arguments?.getSerializable("deeplink_search") as? String
                val categories = fragment.arguments?.getSerializable("deeplink_category") as? List<*>
                // Deep link handling is delayed until the map has settled
                // A deep link opens the place's detail, the search results or the map narrowed to
                // the categories.
                Handler(Looper.getMainLooper()).postDelayed({
                    // The fragment may have been detached during the delay, and requireActivity
                    // would throw then.
                    if (!fragment.isAdded) return@postDelayed
                    // Only the first non-null link acts: a place, then a search, then categories.
                    when {
                        poi != null -> Navigation.showDetail(
                            activity = fragment.requireActivity(),
                            placeId = poi,
                            parameters = fragment.initialParameters,
                            deepLinkMode = true
                        )
                        search != null -> Navigation.showSearchResults(fragment.requireActivity(), search, fragment.initialParameters)
                        // Elements that are not Strings are dropped.
                        categories != null -> fragment.filterByCategory(categories.filterIsInstance<String>())
                    }
                }, 700L)
            }
        }
    }
}
