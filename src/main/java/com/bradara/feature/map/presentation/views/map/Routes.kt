/*
 * Holds the map markers, polylines and optional label drawn for one route.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline

data class Routes(
    val mapMarkers : List<Marker?>,
    val polylineList : List<Polyline>,
    val label : Marker?
)
