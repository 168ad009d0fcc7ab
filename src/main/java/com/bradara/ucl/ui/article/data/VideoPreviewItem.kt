/*
 * Article entry previewing a video; content, indicator id and resourceId are required, others
 * nullable.
 */
package com.bradara.ucl.ui.article.data

import java.util.Date

data class VideoPreviewItem(
    val content: String,
    val footer: String?,
    val source: String?,
    val videoIndicatorResId: Int,
    val contentSubType: String?,
    val publicationDate: Date?,
    val resourceId: String,
    val sponsor: String?,
) : ArticleItem()
