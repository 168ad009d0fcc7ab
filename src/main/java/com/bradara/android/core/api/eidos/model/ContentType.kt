/*
 * Maps lowercase JSON strings to enum constants; note that "videostory" maps to VIDEO.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

enum class ContentType {
    @Json(name = "article")
    ARTICLE,
    @Json(name = "videostory")
    VIDEO,
    @Json(name = "gallery")
    GALLERY,
    @Json(name = "promo")
    PROMO,
    @Json(name = "podcast")
    PODCAST
}
