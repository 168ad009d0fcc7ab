/*
 * Holds a video entry for a legacy article, tagged with the VIDEO type through its superclass
 * constructor.
 */
package com.bradara.features.eidos.api.models.legacy

import java.util.Date

data class VideoArticleItem(
    val videoId: String,
    val previewImageUrl: String,
    val credits: String?,
    val caption: String?,
    val subtype: String?,
    val publicationDate: Date?,
    val duration: String?
) : ArticleItem(Type.VIDEO)
