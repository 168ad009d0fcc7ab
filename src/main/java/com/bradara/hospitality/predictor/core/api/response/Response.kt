package com.bradara.hospitality.predictor.core.api.response

import com.bradara.hospitality.predictor.core.model.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A response of the hospitality predictor backend: the item on success, the error otherwise.
 */
@JsonClass(generateAdapter = true)
data class Response<T>(
    @Json(name = "item") val item: T? = null,
    @Json(name = "error") val error: Error? = null,
)

/**
 * The item of the match endpoints: the match with the user's prediction.
 */
@JsonClass(generateAdapter = true)
data class MatchItem(
    @Json(name = "match") val match: Match? = null,
)
