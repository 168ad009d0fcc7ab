/*
 * Article entry holding a titled list of tip text lines.
 */
package com.bradara.ucl.ui.article.data

data class TopTipItem(
    val title: String,
    val content: List<String>,
) : ArticleItem()
