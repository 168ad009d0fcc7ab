/*
 * Article item carrying a title, untyped content entries and a competition id.
 */
package com.bradara.feature.eidos.ui.data

data class AccordionItem(
    val title: String,
    val content: List<Any>,
    val competitionId: String
) : ArticleItem()
