/*
 * Holds a marker's latitude and longitude as doubles, with optional type and angle strings.
 */
package com.bradara.feature.map.domain.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MarkerPoints(
    val lat: Double,
    val lng: Double,
    val type: String?,
    val angle: String?,
)
