package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The document of an article: its body, headlines, links, media and elements (e.g. the summary).
 * photos (JSON mediagroup) and elements are required; the others may be absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailDocument(
    val content: List<ContentItem>?,
    val headgroup: List<HeadItem>?,
    val linkgroup: List<LinkContentItem>?,
    @Json(name = "mediagroup")
    val photos: List<PhotoContentItem>,
    @Json(name = "_elements")
    val elements: List<ElementsItem>
)
