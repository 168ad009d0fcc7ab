package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * Wraps a single payload of any type T under the JSON key "model".
 */
@JsonClass(generateAdapter = true)
data class PageResponse<T>(
    val model: T,
)
