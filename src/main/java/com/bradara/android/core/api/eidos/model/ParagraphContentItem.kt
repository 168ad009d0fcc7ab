package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A paragraph content item carrying raw HTML from the "_html" key, tagged with type PARAGRAPH.
 */
@JsonClass(generateAdapter = true)
data class ParagraphContentItem(
    @Json(name = "_html") val html: String,
) : ContentItem(type = ContentItem.Type.PARAGRAPH)
