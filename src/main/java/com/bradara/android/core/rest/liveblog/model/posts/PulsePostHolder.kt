/*
 * A pulse post whose JSON data key holds a MatchEventPost, passed to PostHolder with type Pulse.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PulsePostHolder(
    override val resourceId: String? = null,
    @Json(name = "data") override val post: MatchEventPost,
) : PostHolder(PostType.Pulse, resourceId, post)
