package com.bradara.android.core.rest.liveblog.model.liveblog

import com.squareup.moshi.JsonClass

/**
 * The live blogs found for a query; items may be absent when none is found.
 */
@JsonClass(generateAdapter = true)
data class LiveBlogsInfoResponse(
    val items: List<Item>?
)
