package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The error object of a failed response; either field may be absent.
 */
@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type") val type: String? = null,
    @Json(name = "message") val message: String? = null,
)
