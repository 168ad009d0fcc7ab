/*
 * A record whose property names mix snake_case and camelCase. Through @JsonClass(generateAdapter =
 * true), Moshi uses a dedicated adapter for it. Unlike FeaturedPlaceDetail, lat and lng here are
 * non-null strings, and it also carries phone, openingTimes, id_poi and language.
 */
package com.bradara.feature.map.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class POI(
    val id: Int,
    val id_tournament_city: Int,
    val name: String,
    val city: String,
    val city_entry_id: String,
    val place_id: String,
    val googleType: String,
    val category: String,
    val phone: String?,
    val website: String?,
    val openingTimes: String?,
    val label: String,
    val customText: String?,
    val lat: String,
    val lng: String,
    val image: String?,
    val imageName: String?,
    val recommendedTransportMode: String?,
    val address: String,
    val moreInfoLink: String?,
    val moreInfoText: String?,
    val id_poi: Int,
    val language: String,
    val hasFanAccess: Boolean
)
