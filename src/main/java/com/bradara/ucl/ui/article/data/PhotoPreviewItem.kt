/*
 * Article list item for a photo preview with its footer and source.
 */
package com.bradara.ucl.ui.article.data

data class PhotoPreviewItem(
    val content: String,
    val footer: String,
    val source: String
) : ArticleItem()
