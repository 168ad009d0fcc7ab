package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * One rendition of a content item's image: its [size] (shape) and the URL it is loaded from.
 */
@JsonClass(generateAdapter = true)
data class EidosImage(
    val size: Size,
    val src: String,
) {
    enum class Size {
        WIDE,
        SQUARE,
        PORTRAIT,
        INFOGRAPHIC,
    }
}
