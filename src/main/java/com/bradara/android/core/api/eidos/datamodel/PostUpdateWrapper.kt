/*
 * Pairs a post with a changeable update operation; its id is read from the post once, at
 * construction.
 */
package com.bradara.android.core.api.eidos.datamodel

data class PostUpdateWrapper(
    val postWrapper: PostWrapper,
    var operation: LiveBlogUpdateType,
    var previousPostId: String? = null
) : Identifiable {
    override val id: String = postWrapper.id
}
