/*
 * Models a document whose required _elements array maps to elements, next to linkgroup and
 * content, two optional ContentItem lists that may be null.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ElementsItem

@JsonClass(generateAdapter = true)
data class LiveBlogDocument(
    @Json(name = "_elements")
    val elements: List<ElementsItem>,
    val linkgroup: List<ContentItem>?,
    val content: List<ContentItem>?
)
