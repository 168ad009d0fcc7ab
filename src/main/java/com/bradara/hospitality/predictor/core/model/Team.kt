/*
 * Describes a team by id, full and short name, and two picture strings, each bound to a snake_case
 * JSON key.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "name_short") val nameShort: String,
    @Json(name = "shirt_picture") val shirtPicture: String,
    @Json(name = "picture_path") val picturePath: String,
)
