package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The live blog item attributes to handle the liveblog metadata
 */
@JsonClass(generateAdapter = true)
data class LiveBlogAttributes(

    val liveblogData: LiveBlogData,

    val main: LiveBlogAttributesMain?,
    @Json(name = "liveBlog") val likeDislikeTimeRange: LikeDislikeNode?
)
