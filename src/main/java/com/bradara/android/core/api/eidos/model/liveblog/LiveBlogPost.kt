/*
 * Holds one live-blog post and adds shortcut properties that are read from its attributes once,
 * when the post is built.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogPost(
    val id: String,
    val attributes: LiveBlogPostAttibutes,
    val reactions: Reactions?
) {
    val eventTime = attributes.eventTime
    val eventType = attributes.liveblogPostData?.postType
    /**
     * Null if any link in the chain is null; otherwise null entries are removed from the body.
     */
    val body = attributes.articleData?.data?.article?.body?.filterNotNull()

    /**
     * The readers' reactions to the post: how many liked it.
     */
    @JsonClass(generateAdapter = true)
    data class Reactions(
        val count: Int
    )
}
