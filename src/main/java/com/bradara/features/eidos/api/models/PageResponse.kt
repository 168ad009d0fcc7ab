package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page as the editorial pages route returns it: its payload under "model".
 */
@JsonClass(generateAdapter = true)
data class PageResponse<T>(
    @Json(name = "model") val data: T
)
