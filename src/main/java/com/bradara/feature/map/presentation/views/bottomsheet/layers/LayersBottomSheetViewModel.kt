/*
 * Applies a route-layer toggle to the map. setRoutesChecked walks the main fragment's
 * routesOptions. For each option whose routesType is the same instance as the requested type, it
 * shows or hides every marker, polyline and label of its routes and stores the toggle in
 * isSelected. Nothing happens when the main fragment is null.
 */
package com.bradara.feature.map.presentation.views.bottomsheet.layers

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.bradara.feature.map.presentation.ZoomLevel
import com.bradara.feature.map.presentation.views.bases.BaseViewModel
import com.bradara.feature.map.presentation.views.map.RoutesType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LayersBottomSheetViewModel @Inject constructor() : BaseViewModel() {

    fun setRoutesChecked(typeRoutesType: RoutesType, checked: Boolean) {
        val fragment = this.getMainFragment()
        if (fragment != null) {
            // Route elements are only shown while the map is zoomed in very close
            val isCloseEnough = fragment.zoomLevel == ZoomLevel.VERY_CLOSE
            val optionsIterator: Iterator<*> = fragment.routesOptions.iterator()
            while (optionsIterator.hasNext()) {
                val option = optionsIterator.next() as com.bradara.feature.map.presentation.views.map.RoutesOptions
                if (option.routesType === typeRoutesType) {
                    val routesIterator: Iterator<*> = option.routes.iterator()
                    while (routesIterator.hasNext()) {
                        val routes = routesIterator.next() as com.bradara.feature.map.presentation.views.map.Routes
                        val markerIterator: Iterator<*> = routes.mapMarkers.iterator()
                        while (markerIterator.hasNext()) {
                            val marker = markerIterator.next() as Marker?
                            marker?.isVisible = checked && isCloseEnough
                        }
                        val polylineIterator: Iterator<Any?> = routes.polylineList.iterator()
                        while (polylineIterator.hasNext()) {
                            (polylineIterator.next() as Polyline).isVisible = checked && isCloseEnough
                        }
                        routes.label?.isVisible = checked && isCloseEnough
                    }
                    // Recorded even when the zoom kept the elements hidden, so the user's
                    // selection is stored separately from what is currently drawn.
                    option.isSelected = checked
                }
            }
        }
    }
}
