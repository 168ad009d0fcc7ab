package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of a live blog page: its id, its date (an ISO string) and its parts.
 */
@JsonClass(generateAdapter = true)
data class PostItem(
    val id: String? = null,
    val date: String? = null,
    @Json(name = "parts") val postHolders: List<PostHolder>? = null,
    val isSticky: Boolean = false,
)
