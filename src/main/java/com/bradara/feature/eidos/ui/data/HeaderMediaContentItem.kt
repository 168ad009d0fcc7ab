/*
 * Wraps the article's optional header media content with its competition identifier.
 */
package com.bradara.feature.eidos.ui.data

data class HeaderMediaContentItem(
    val mediaContent: ArticleMediaContent?,
    val competitionId: String
) : ArticleItem()
