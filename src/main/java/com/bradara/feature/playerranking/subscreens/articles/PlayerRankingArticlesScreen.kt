/*
 * Shows a competition's player-ranking articles as a two-column grid of media cards, driven by a
 * view model's UI state. The screen collects the state with lifecycle awareness and asks the model
 * to load articles for the given competition id. It then shows a loading page, an error component
 * or the grid, depending on the state type. Tapping a card passes its article id to the navigation
 * callback, and cards without an id do nothing.
 */
package com.bradara.feature.playerranking.subscreens.articles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingPage
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardComponent
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
internal fun PlayerRankingArticlesScreen(
    competitionId: String,
    model: IArticlesViewModel = hiltViewModel<ArticlesViewModel>(),
    openArticleDetailScreen: (articleId: String) -> Unit,
) {
    val state = model.state.collectAsStateWithLifecycle()

    // The effect relaunches only when the hash of model.state changes, because competitionId is
    // not part of the key and a new id alone does not reload.
    LaunchedEffect(model.state.hashCode()) {
        model.loadPlayerRankingArticles(competitionId)
    }

    // Any UIState other than Loading, Error or Success renders nothing.
    when (val currentState = state.value) {
        is UIState.Loading -> LoadingPage()
        is UIState.Error -> {
            // Every error shows the same no-articles title. The icon comes from the default UI
            // resources cast to CoreUiResources, and that cast throws if they are of another type.
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    title = ComposeStringBuilder(
                        LocalContext.current
                            .getString(R.string.player_ranking_no_articles_available)
                    ),
                    iconResId = (LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources).errorIcon()
                )
            )
        }
        is UIState.Success -> Content(currentState.data.articles, openArticleDetailScreen)
        else -> { }
    }
}

@Composable
private fun Content(
    article: List<VerticalMediaCardModel>,
    openArticleDetailScreen: (articleId: String) -> Unit,
) {
    // Cards are sized from the full screen width, not from the width the list is actually given.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(all = UefaTheme.sizes.dimens.padding),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.dimens.spacing)
    ) {
        // Two cards per row, each taking half of the screen width minus padding and spacing
        items(article.chunked(2)) { rowModels ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.dimens.spacing),
                verticalAlignment = Alignment.Top
            ) {
                rowModels.forEach {
                    // For example, with a 360dp screen, 16dp padding and 8dp spacing, each card is
                    // 180 - 16 - 4 = 160dp. Two cards plus the gap plus both paddings add up to
                    // 360dp. An odd last card keeps the same width and sits at the start of its
                    // row.
                    VerticalMediaCardComponent(
                        modifier = Modifier
                            .width((screenWidthDp / 2) - UefaTheme.sizes.dimens.padding - UefaTheme.sizes.dimens.spacing / 2),
                        model = it,
                        onCardClick = { card -> card.params?.articleId?.let(openArticleDetailScreen) }
                    )
                }
            }
        }
    }
}
