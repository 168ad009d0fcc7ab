package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A table of an article, as HTML. `_html` must be present and non-null, or parsing throws.
 */
@JsonClass(generateAdapter = true)
data class TableContentItem(
    @Json(name = "_html") val html: String,
) : ContentItem(type = Type.TABLE)
