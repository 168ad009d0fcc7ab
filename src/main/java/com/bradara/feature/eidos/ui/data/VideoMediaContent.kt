/*
 * A video entry among the ArticleMediaContent types, giving an image URL, an indicator resource id
 * and optional metadata.
 */
package com.bradara.feature.eidos.ui.data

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
