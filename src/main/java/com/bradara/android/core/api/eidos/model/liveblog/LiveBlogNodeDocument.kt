/*
 * Holds a node's photo media group and content items, from which LiveBlogNode picks its first
 * photo and promo link.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

@JsonClass(generateAdapter = true)
data class LiveBlogNodeDocument(
    val mediagroup: List<PhotoContentItem>?,
    val content: List<ContentItem>?,
)
