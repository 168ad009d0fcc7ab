/*
 * Wraps an API reply as optional data of any type T, optional meta and optional error, each
 * defaulting to null when absent.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.Meta

@JsonClass(generateAdapter = true)
public data class Response<out T>(
    @Json(name = "data")
    val data: T? = null,
    @Json(name = "meta")
    val meta: Meta? = null,
    @Json(name = "error")
    val error: Error? = null
)
