/*
 * Generic wrapper for a single optional value carried under the "item" key.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T> (
    @Json(name = "item") val item: T?,
)
