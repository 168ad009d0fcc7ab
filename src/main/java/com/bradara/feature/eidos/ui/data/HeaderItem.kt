/*
 * Holds an article header's content, date, summary, optional web reference and competition.
 */
package com.bradara.feature.eidos.ui.data

data class HeaderItem(
    val content: String,
    val date: String,
    val summary: String,
    val webReference: String?,
    val competitionId: String
) : ArticleItem()
