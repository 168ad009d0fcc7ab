/*
 * Moshi wrapper for one payload under the JSON key "item", which may be null.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T>(
    @Json(name = "item")
    val item: T?
)
