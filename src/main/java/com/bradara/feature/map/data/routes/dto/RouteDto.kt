package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonClass

/**
 * A route of the map as the map service gives it: its points, its markers, the encoded polyline,
 * an optional label and its colours. Read and written by [RouteDtoJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class RouteDto(
    val name: String,
    val routePoints: List<RoutePointsDto>,
    val markerPoints: List<MarkerPointsDto>,
    val polyline: String,
    val labelPoint: RoutePointsDto? = null,
    val labelText: String? = null,
    val fillColor: String,
    val strokeColor: String,
)
