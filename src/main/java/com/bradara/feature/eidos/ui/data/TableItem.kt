package com.bradara.feature.eidos.ui.data

/**
 * Represents a table item within an article.
 *
 * @property styledHtml The styled table HTML
 * @property competitionId The competition identifier
 */
data class TableItem(
    val styledHtml: String,
    val competitionId: String
) : ArticleItem()
