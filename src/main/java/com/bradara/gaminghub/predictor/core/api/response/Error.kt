/*
 * Error payload with an optional type and message; type defaults to null when absent.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type") val type: String? = null,
    @Json(name = "message") val message: String?,
)
