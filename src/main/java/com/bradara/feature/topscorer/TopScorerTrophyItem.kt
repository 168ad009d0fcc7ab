package com.bradara.feature.topscorer

import com.bradara.features.eidos.api.models.ArticleDetailModel

/**
 * List entry for the trophy article of the competition, shown as an image card with its title.
 */
data class TopScorerTrophyItem(val article: ArticleDetailModel) : TopScorerItem()
