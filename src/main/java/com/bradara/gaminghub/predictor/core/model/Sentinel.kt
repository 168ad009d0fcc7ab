/*
 * JSON model with two required keys: the string "f" and the integer "s".
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sentinel(
    @Json(name = "f")
    val f: String,
    @Json(name = "s")
    val s: Int
)
