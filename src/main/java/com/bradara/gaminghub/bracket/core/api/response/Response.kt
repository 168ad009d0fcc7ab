package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of every bracket API answer: the payload under "data", or the server's error.
 * Both may be absent.
 */
@JsonClass(generateAdapter = true)
internal data class Response<out T>(
    @Json(name = "data")
    val data: T? = null,
    @Json(name = "error")
    val error: Error? = null
)
