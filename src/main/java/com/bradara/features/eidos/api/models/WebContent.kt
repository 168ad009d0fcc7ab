package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * An Eidos web page as the web container endpoints send it: its content, whose zones are [T].
 */
@JsonClass(generateAdapter = true)
data class WebContent<T>(
    val content: ContentWithoutDotJson<T>,
)
