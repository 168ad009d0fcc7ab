package com.bradara.features.eidos.api.models.legacy

/**
 * Nests an ArticleItem list like AccordionArticleItem, but has no title.
 */
data class PlayerComparisonArticleItem(
    val content: List<ArticleItem>,
) : ArticleItem(ArticleItem.Type.PLAYER_COMPARISON)
