package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A hub avatar: its id and image. */
@JsonClass(generateAdapter = true)
data class Avatar(
    @Json(name = "id") val id: Int,
    @Json(name = "url") val url: String?,
)
