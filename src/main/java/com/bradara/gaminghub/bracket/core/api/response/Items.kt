package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper around a list payload under "items". The list may be null in the JSON.
 */
@JsonClass(generateAdapter = true)
internal data class Items<T>(
    @Json(name = "items")
    val items: List<T>?
)
