/*
 * Holds one route's name, point lists, polyline string, optional label position and text, and
 * colour strings.
 */
package com.bradara.feature.map.domain.models

data class Route(
    val name: String,
    val routePoints: List<RoutePoints>,
    val markerPoints: List<MarkerPoints>,
    val polyline: String,
    val labelPoint: RoutePoints?,
    val labelText: String?,
    val fillColor: String,
    val strokeColor: String
)
