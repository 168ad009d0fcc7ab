package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content document of an Eidos item as [ContentData] reads it: its head items (headline and
 * alternate headline), its photos and its body content items, under the same JSON keys as the core
 * API's document.
 */
@JsonClass(generateAdapter = true)
data class ContentDataDocument(
    @Json(name = "headgroup") val headItems: List<HeadItem>?,
    @Json(name = "mediagroup") val photos: List<PhotoContentItem>?,
    val content: List<ContentItem>? = null,
)
