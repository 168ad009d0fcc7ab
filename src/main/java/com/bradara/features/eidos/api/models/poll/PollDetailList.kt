package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The poll details route's answer: the polls under "result".
 */
@JsonClass(generateAdapter = true)
data class PollDetailList(
    @Json(name = "result") val items: List<PollDetail>
)
