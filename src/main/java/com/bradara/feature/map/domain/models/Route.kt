package com.bradara.feature.map.domain.models

/**
 * Label point and text are nullable, so a route may carry no label.
 */
data class Route(
    val name: String,
    val route_points: List<RoutePoints>,
    val marker_points: List<RoutePoints>,
    val polyline: String,
    val label_point: RoutePoints?,
    val label_text: String?,
    val fill_color: String,
    val stroke_color: String
)
