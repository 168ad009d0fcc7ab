/*
 * Describes one featured place in full, as Moshi reads it from JSON. name, place_id and location
 * are required. Every other field is optional and defaults to null, except hasFanAccess, which
 * defaults to false. JSON keys mix snake_case and camelCase, so each property keeps an explicit
 * @Json name.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use a generated adapter, as CategoryJsonAdapter is for Category, so
 * keys for properties with defaults may be left out. lat and lng are separate strings, and nothing
 * here ties them to location.
 */
@JsonClass(generateAdapter = true)
data class FeaturedPlaceDetail(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "id_tournament_city")
    val idTournamentCity: Int? = null,
    @Json(name = "name")
    val name: String,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "city_entry_id")
    val cityEntryId: String? = null,
    @Json(name = "place_id")
    val placeId: String,
    @Json(name = "googleType")
    val googleType: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "website")
    val website: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "lat")
    val lat: String? = null,
    @Json(name = "lng")
    val lng: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "imageName")
    val imageName: String? = null,
    @Json(name = "recommendedTransportMode")
    val recommendedTransportMode: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "formatted_address")
    val formattedAddress: String? = null,
    @Json(name = "moreInfoLink")
    val moreInfoLink: String? = null,
    @Json(name = "moreInfoText")
    val moreInfoText: String? = null,
    @Json(name = "custom_text")
    val customText: String? = null,
    @Json(name = "formatted_phone_number")
    val formattedPhoneNumber: String? = null,
    @Json(name = "photo")
    val photo: String? = null,
    @Json(name = "opening_hours")
    val openingHours: String? = null,
    @Json(name = "location")
    val location: Location,
    @Json(name = "hasFanAccess")
    val hasFanAccess: Boolean = false
){
    // Several properties print under their JSON keys, such as place_id and opening_hours, rather
    // than their Kotlin names, so the text does not match the constructor's parameter names.
    override fun toString(): String {
        return "FeaturedPlaceDetail(id=$id, id_tournament_city=$idTournamentCity, name=$name, city=$city, city_entry_id=$cityEntryId, place_id=$placeId, googleType=$googleType, category=$category, website=$website, label=$label, lat=$lat, lng=$lng, image=$image, imageName=$imageName, recommendedTransportMode=$recommendedTransportMode, address=$address, formatted_address=$formattedAddress, moreInfoLink=$moreInfoLink, moreInfoText=$moreInfoText, custom_text=$customText, formatted_phone_number=$formattedPhoneNumber, photo=$photo, opening_hours=$openingHours, location=$location, hasFanAccess=$hasFanAccess)"
    }
}
