/*
 * Generic wrapper for an optional list of values under the "items" key.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items <T> (
    @Json(name = "items") val items: List<T>?,
)
