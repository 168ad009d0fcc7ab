/*
 * Wraps one MatchInfoPost, read from the data key, with an optional resourceId and hands
 * PostType.MatchSummary to PostHolder.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class MatchInfoPostHolder(
    override val resourceId: String? = null,
    @Json(
        name = "data"
    )
    override val post: MatchInfoPost
) : PostHolder(PostType.MatchSummary, resourceId, post, 0)
