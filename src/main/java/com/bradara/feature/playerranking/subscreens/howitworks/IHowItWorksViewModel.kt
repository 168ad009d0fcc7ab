/*
 * Screen-facing contract: an observable UI state plus a call that loads a competition's article.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.flow.MutableStateFlow

interface IHowItWorksViewModel {
    val state: MutableStateFlow<UIState<PlayerRankingHowItWorksScreenState>>

    fun loadHowItWorksArticle(competitionId: String)
}
