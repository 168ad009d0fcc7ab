/*
 * Heading block whose HTML text is read from the "_html" JSON key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadingContentItem(
    @param:Json(name = "_html") val html: String,
) : ContentItem(type = Type.HEADING)
