/*
 * Paragraph article block that carries HTML text and a flag marking it as a header.
 */
package com.bradara.features.eidos.api.models.legacy

data class ParagraphArticleItem(
    val htmlText: String,
    val isHeader: Boolean,
) : ArticleItem(ArticleItem.Type.PARAGRAPH)
