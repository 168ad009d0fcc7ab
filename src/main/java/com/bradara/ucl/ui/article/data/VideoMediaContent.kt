/*
 * Video media for an article: required image URL and indicator id, other details optional.
 */
package com.bradara.ucl.ui.article.data

import java.util.Date

data class VideoMediaContent(
    val imageUrl: String,
    val caption: String?,
    val videoIndicatorResId: Int,
    val contentSubType: String?,
    val publicationDate: Date?,
    val sponsor: String?,
    val resourceId: String?,
) : ArticleMediaContent()
