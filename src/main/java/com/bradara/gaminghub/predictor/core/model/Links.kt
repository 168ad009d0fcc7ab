/*
 * Holds the next and previous page URLs of a paged response; either may be null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    @Json(name = "next_page_url") val next: String?,
    @Json(name = "prev_page_url") val prev: String?
)
