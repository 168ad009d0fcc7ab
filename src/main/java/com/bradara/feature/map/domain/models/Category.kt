/*
 * Holds one place category read from JSON, where Moshi maps keys such as place_id onto properties
 * and leaves location and placeId null when they are absent.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "title")
    val title: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "location")
    val location: Location? = null,
    @Json(name = "place_id")
    val placeId: String? = null,
    @Json(name = "type")
    val type: FeaturedPlaceType
) {
    /**
     * The text uses place_id, the JSON key, rather than the property name placeId.
     */
    override fun toString(): String {
        return "Category(title=$title, category=$category, location=$location, place_id=$placeId, type=$type)"
    }
}
