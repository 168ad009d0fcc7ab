/*
 * Holds a post body read from the "_elements" JSON key as a nullable list of ContentItem values.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem

@JsonClass(generateAdapter = true)
data class LiveblogPostElements(
    @Json(name = "_elements")
    val body: List<ContentItem>?,
)
