/*
 * Fetches a competition's player-ranking articles in the current app language and turns each into
 * a vertical media card model, exposing the result as a UI state flow that starts as Loading.
 */
package com.bradara.feature.playerranking.subscreens.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ArticlesViewModel @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository,
) : ViewModel(), IArticlesViewModel {

    /**
     * The state only ever moves from Loading to Success or Error, and nothing here sets it back to
     * Loading before a reload.
     */
    override val state: MutableStateFlow<UIState<PlayerRankingArticlesScreenState>> = MutableStateFlow(UIState.Loading)

    override fun loadPlayerRankingArticles(competitionId: String) {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared, and
        // overlapping calls each overwrite the state when they finish.
        viewModelScope.launch {
            val articles = eidosRepository.loadPlayerRankingArticles(competitionId, LanguageHelper.getCurrentLanguageString())
            state.value = if (articles != null) {
                val verticalArticles = articles.map {
                    // When an article lists no competitions, the card uses the requested
                    // competitionId instead. A missing photo URL or title becomes an empty string,
                    // and the title is converted from HTML to trimmed text.
                    VerticalMediaCardModel(
                            backgroundImageUrl = it.getPhotoUrl(environment).orEmpty(),
                            title = it.getDisplayTitle().orEmpty().htmlToTrimmedText(),
                            params = VerticalMediaCardParams(
                                    competitionId = it.attributes.competitions?.firstOrNull() ?: competitionId,
                                    articleId = it.id,
                                    trackingData = null
                            ),
                            sponsorUrl = null,
                            sponsorName = null
                    )
                }.toList()
                // An empty article list is reported as Error, the same as a null result, so
                // Success always carries at least one card.
                if (verticalArticles.isNotEmpty()) UIState.Success(PlayerRankingArticlesScreenState(verticalArticles)) else UIState.Error()
            } else UIState.Error()
        }
    }
}
