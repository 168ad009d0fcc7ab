package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.BasePost

/**
 * One part of a live blog item: the post read from its "data", the datasource it came from and
 * the id of the resource it refers to. The label, when set, is shown with the item's id.
 * Read by [PostHolderJsonAdapter].
 */
@JsonClass(generateAdapter = true)
open class PostHolder(
    var postType: PostType,
    open val resourceId: String?,
    open val post: BasePost,
    val position: Int = 0,
    val label: String? = null,
)
