/*
 * A latitude and longitude pair of doubles that Moshi reads and writes through
 * LocationJsonAdapter.
 */
package com.bradara.feature.map.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Location(
    val lat: Double,
    val lng: Double,
)
