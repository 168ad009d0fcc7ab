/*
 * Pairs the page's required data with an optional map of nodes keyed by string.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogPageModel(
    val data: LiveBlogModel,
    val nodes: Map<String, LiveBlogNode>?
)
