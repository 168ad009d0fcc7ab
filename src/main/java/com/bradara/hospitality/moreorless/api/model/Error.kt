/*
 * Error payload with two non-null strings, "message" and "type".
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(@Json(name = "message") val message: String,
                 @Json(name = "type") val type: String)
