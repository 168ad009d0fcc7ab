/*
 * Holds one page of generic results with counts, a version and an optional next-page token.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogListResponse<T>(
    val result: List<T>,
    val count: Int,
    val version: String,
    val totalPosts: Int,
    val nextToken: String?
)
