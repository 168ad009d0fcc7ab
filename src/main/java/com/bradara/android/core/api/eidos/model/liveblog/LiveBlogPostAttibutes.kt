/*
 * Holds a live-blog post's attributes as Moshi reads them; "content.json" maps to articleData.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.Attributes
import java.util.Date

/**
 * eventTime is the only field that is neither nullable nor defaulted, so it must be present.
 */
@JsonClass(generateAdapter = true)
data class LiveBlogPostAttibutes(
    val liveblogPostData: LiveblogPostData?,
    val eventTime: Date,
    val creator: String?,
    @Json(name = "content.json")
    val articleData: LiveBlogContentDotJson?,
    val nodes: Map<String, LiveBlogContentData>?,
    val sponsors: List<Attributes.Sponsor>?
)
