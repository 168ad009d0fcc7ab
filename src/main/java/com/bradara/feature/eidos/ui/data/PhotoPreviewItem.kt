/*
 * Article item holding photo preview content with non-null footer and source text.
 */
package com.bradara.feature.eidos.ui.data

data class PhotoPreviewItem(
    val content: String,
    val footer: String,
    val source: String,
    val competitionId: String
) : ArticleItem()
