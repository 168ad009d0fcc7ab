package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A web container page as the editorial pages route returns it: its content under "model".
 */
@JsonClass(generateAdapter = true)
data class WebContainerPage(
    @Json(name = "model") val content: WebContainerModel
)
