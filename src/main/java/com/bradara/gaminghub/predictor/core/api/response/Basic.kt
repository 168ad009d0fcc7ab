/*
 * Response body holding only a required boolean success flag.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Basic(
    @Json(name = "success") val success: Boolean,
)
