/*
 * Builds the article parameters for a competition's how-it-works page and publishes them as UI
 * state. The state starts as Loading. loadHowItWorksArticle runs in the view model scope, asks the
 * article provider for the article tag, and emits either Success with the built parameters or
 * Error when the builder returns null.
 */
package com.bradara.feature.playerranking.subscreens.howitworks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.ucl.ui.playerranking.HowItWorksArticleProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class HowItWorksViewModel @Inject constructor(
    articleProvider: HowItWorksArticleProvider,
) : ViewModel(), IHowItWorksViewModel {
    /**
     * The injected concrete provider is held only through its interface, so getArticleUrl is the
     * only call made on it here.
     */
    private val articleProvider: IHowItWorksArticleProvider = articleProvider

    private val stateFlow = MutableStateFlow<UIState<PlayerRankingHowItWorksScreenState>>(UIState.Loading)

    override val state: MutableStateFlow<UIState<PlayerRankingHowItWorksScreenState>>
        get() = stateFlow

    override fun loadHowItWorksArticle(competitionId: String) {
        viewModelScope.launch {
            val params =
                ArticleDetailParams.Builder().apply {
                    // The provider's result goes into tag unchanged, even when it is null.
                    tag = articleProvider.getArticleUrl(competitionId)
                    this.competitionId = competitionId
                    this.skipChildScreenTracking = true
                    this.hideToolbar = true
                    this.hideTitle = true
                    this.hideDate = true
                    this.hideBanner = true
                }.build()
            if (params != null) {
                stateFlow.emit(UIState.Success(PlayerRankingHowItWorksScreenState(params)))
            } else {
                stateFlow.emit(UIState.Error())
            }
        }
    }
}
