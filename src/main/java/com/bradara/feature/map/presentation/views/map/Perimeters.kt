/*
 * Holds the map markers, polygons and optional label drawn for one perimeter.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon

data class Perimeters(
    val mapMarkers : List<Marker?>,
    val polygonList : List<Polygon>,
    val label : Marker?
)
