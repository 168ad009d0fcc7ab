/*
 * Server error body; both fields are nullable, but only type has a default.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Error(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "message")
    val message: String?
)
