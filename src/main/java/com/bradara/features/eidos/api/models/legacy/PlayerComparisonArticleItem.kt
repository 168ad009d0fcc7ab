package com.bradara.features.eidos.api.models.legacy

import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason

/**
 * The players an article compares, each in a competition and season; it has no title.
 */
data class PlayerComparisonArticleItem(
    val seasons: List<PlayerCompSeason>,
) : ArticleItem(ArticleItem.Type.PLAYER_COMPARISON)
