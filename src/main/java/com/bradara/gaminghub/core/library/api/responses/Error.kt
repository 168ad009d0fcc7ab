package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The server's error: its kind (e.g. a known error the app handles) and a message for the user.
 */
@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "message")
    val message: String? = null
)
