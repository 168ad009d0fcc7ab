/*
 * Carries a live blog post together with the update operation to apply to it.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.android.core.api.eidos.datamodel.Identifiable
import com.bradara.android.core.api.eidos.datamodel.LiveBlogUpdateType

data class PostUpdateWrapper(
    val postWrapper: PostWrapper,
    val operation: LiveBlogUpdateType,
    val previousPostId: String?
) : Identifiable {
    /**
     * Set once at construction from the wrapped post, so the update shares that post's identity.
     */
    override val id: String = postWrapper.id
}
