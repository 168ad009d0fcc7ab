/*
 * Moshi model of one footprint entry. The JSON keys place_id and footprint map to placeId and
 * footprintImage, the image URL that FootprintMapper downloads.
 */
package com.bradara.feature.map.data.footprints.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.map.domain.models.Location

@JsonClass(generateAdapter = true)
data class FootprintDto(
	val city: String,
	@Json(name = "place_id") val placeId: String,
	val title: String,
	@Json(name = "footprint") val footprintImage: String,
	val location: Location,
	val bounds: Bounds,
)
