/*
 * Four edge coordinates of a footprint, parsed with BoundsJsonAdapter and read by FootprintMapper.
 */
package com.bradara.feature.map.data.footprints.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bounds(
    val north: Double,
    val south: Double,
    val east: Double,
    val west: Double
)
