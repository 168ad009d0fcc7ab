/*
 * Holds a required latitude and longitude pair that Moshi reads and writes as JSON.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorAttributeLocation(
    val latitude: Double,
    val longitude: Double
)
