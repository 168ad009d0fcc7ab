/*
 * Article list item that holds a single infographic content string.
 */
package com.bradara.ucl.ui.article.data

data class InfographicItem(val content: String) : ArticleItem()
