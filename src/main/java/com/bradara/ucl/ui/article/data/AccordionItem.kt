/*
 * An ArticleItem variant pairing one title with an ordered list of content strings.
 */
package com.bradara.ucl.ui.article.data

data class AccordionItem(
    val title: String,
    val content: List<String>,
) : ArticleItem()
