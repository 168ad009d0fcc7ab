/*
 * Accordion article block: a title over a nested list of article items, which may include further
 * accordions.
 */
package com.bradara.features.eidos.api.models.legacy

data class AccordionArticleItem(
    val title: String,
    val content: List<ArticleItem>,
) : ArticleItem(ArticleItem.Type.ACCORDION)
