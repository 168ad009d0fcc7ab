package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * An empty mediagroup array is accepted; only null or absent fails.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNodeDocument(
    val mediagroup: List<PhotoContentItem>
)
