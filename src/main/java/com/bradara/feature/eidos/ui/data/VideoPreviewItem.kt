/*
 * A video entry among the ArticleItem types. Unlike VideoMediaContent, it requires resourceId and
 * competitionId to be non-null.
 */
package com.bradara.feature.eidos.ui.data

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
    val competitionId: String,
) : ArticleItem()
