/*
 * Holds the media card models that the articles grid renders.
 */
package com.bradara.feature.playerranking.subscreens.articles

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel

data class PlayerRankingArticlesScreenState(
    val articles: List<VerticalMediaCardModel>
)
