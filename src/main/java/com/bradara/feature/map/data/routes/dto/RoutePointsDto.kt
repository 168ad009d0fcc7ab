/*
 * Holds one latitude and longitude pair, both required when parsed.
 */
package com.bradara.feature.map.data.routes.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoutePointsDto(
    val lat: Double,
    val lng: Double,
)
