package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonClass

/**
 * A marker along a route: its position, and the kind of marker and its angle when given.
 */
@JsonClass(generateAdapter = true)
data class MarkerPointsDto(
    val lat: Double,
    val lng: Double,
    val type: String?,
    val angle: String?,
)
