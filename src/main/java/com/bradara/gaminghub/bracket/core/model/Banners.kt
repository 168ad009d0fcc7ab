/*
 * Holds the top and bottom content banners, both required, under snake_case JSON keys.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banners(

    @Json(name = "content_top")
    val contentTop: Banner,

    @Json(name = "content_bottom")
    val contentBottom: Banner
)
