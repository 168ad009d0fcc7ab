package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * A node an article links to (a gallery or a video), with its attributes and its media.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNode(
    val attributes: ArticleDetailNodeAttributes,
    val files: Files<ArticleDetailNodeDocument>,
    val id: String
) {
    /** The node's first media item, shown in place of the link. */
    val mediaItem: PhotoContentItem?
        get() = files.contentDotJson.data.document.mediagroup.firstOrNull()
}
