/*
 * Contract for the articles screen: call loadPlayerRankingArticles, then observe state for
 * Loading, Success or Error.
 */
package com.bradara.feature.playerranking.subscreens.articles

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IArticlesViewModel {
    val state: MutableStateFlow<UIState<PlayerRankingArticlesScreenState>>

    fun loadPlayerRankingArticles(competitionId: String)
}
