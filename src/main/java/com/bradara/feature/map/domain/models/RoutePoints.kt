/*
 * One coordinate pair: latitude and longitude held as Double values.
 */
package com.bradara.feature.map.domain.models

data class RoutePoints(
    val lat: Double,
    val lng: Double
)
