package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * An empty mediagroup array is accepted; only null or absent fails. content (a gallery's photos)
 * may be absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNodeDocument(
    val mediagroup: List<PhotoContentItem>,
    val content: List<ContentItem>? = null
)
