/*
 * Holds a city name with its north-east and south-west corner coordinates, all as strings.
 */
package com.bradara.feature.map.domain.models

data class City(
    val name: String,
    val neLat: String,
    val neLng: String,
    val swLat: String,
    val swLng: String
){
    override fun toString(): String {
        return "City(name=$name, neLat=$neLat, neLng=$neLng, swLat=$swLat, swLng=$swLng)"
    }
}
