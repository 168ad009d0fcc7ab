/*
 * Moshi JSON model with five required strings: name, neLat, neLng, swLat and swLng.
 */
package com.bradara.feature.map.data.city.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDto(
    val name: String,
    val neLat: String,
    val neLng: String,
    val swLat: String,
    val swLng: String,
)
