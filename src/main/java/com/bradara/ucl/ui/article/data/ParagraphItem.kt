/*
 * Article list item for one paragraph of body text.
 */
package com.bradara.ucl.ui.article.data

data class ParagraphItem(val content: String) : ArticleItem()
