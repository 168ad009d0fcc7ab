package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * An article with the nodes (galleries, videos) its links point to, keyed by node id.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailModel(
    val data: ArticleDetailData,
    val nodes: Map<String, ArticleDetailNode> = emptyMap()
)
