/*
 * Holds a single required string, mhash, that is read from and written to JSON.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sync(
        @Json(name = "mhash")
        val mhash: String,
)
