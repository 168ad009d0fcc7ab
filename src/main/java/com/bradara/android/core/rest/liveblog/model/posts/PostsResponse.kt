/*
 * Models the posts response as pagination, metadata and post items, with items defaulting to an
 * empty list.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.BasePost

@JsonClass(generateAdapter = true)
data class PostsResponse(
    val pagination: Pagination,
    val meta: Meta,
    @Json(name = "items") val items: List<PostItem> = listOf()
) {
    /**
     * A placeholder list entry whose isValid is always true.
     */
    class LoadingFooter : BasePost() {
        override fun isValid() = true
    }
}
