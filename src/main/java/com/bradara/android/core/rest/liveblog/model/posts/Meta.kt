package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonClass

/**
 * Meta data of a live blog page: when the blog was last updated (an ISO string).
 */
@JsonClass(generateAdapter = true)
data class Meta(
    val lastUpdatedAt: String,
)
