package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The media facts of a video or audio item: its player id, length in seconds and caption.
 */
@JsonClass(generateAdapter = true)
data class MediaInfoAttributes(
    val videoId: String? = null,
    val duration: Int? = null,
    val caption: String? = null,
)
