/*
 * Wraps one generic ContentDotJson payload under the literal JSON key "content.json".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Files<T>(
    @Json(name = "content.json")
    val contentDotJson: ContentDotJson<T>,
)
