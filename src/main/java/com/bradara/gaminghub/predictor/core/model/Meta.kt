/*
 * Wraps the pagination object found under the JSON key "pagination".
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "pagination") val pagination: Pagination
)
