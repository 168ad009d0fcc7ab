/*
 * Holds a live blog's required liveblogData and an optional like/dislike node read from the JSON
 * key "liveBlog".
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.liveblog.LikeDislikeNode

@JsonClass(generateAdapter = true)
data class LiveBlogAttributes(
    val liveblogData: LiveBlogData,
    @Json(name = "liveBlog") val likeDislikeTimeRange: LikeDislikeNode?
)
