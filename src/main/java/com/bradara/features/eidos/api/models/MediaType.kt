package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json

/**
 * The kind of an [EditorialPost], read from its "MediaTypeId" ("0", "1" or "2").
 */
enum class MediaType {
    @Json(name = "0")
    ARTICLE,

    @Json(name = "1")
    PHOTO,

    @Json(name = "2")
    VIDEO,
}
