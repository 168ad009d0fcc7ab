/*
 * Shows a paged ranking of players for one ranking type. The view model's state is collected and
 * drives the choice of a loading, error or success view. When the state is Success, the list items
 * do not come from that state: they come from the view model's separate paging flow. The Success
 * payload only supplies the toolbar title. Taps on a card are passed up with the player's id and
 * detail params, and back presses from the toolbar are passed up too.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponent
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.uel.R
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
internal fun DetailedPlayerRankingScreen(
    model: IDetailedPlayerRankingScreenViewModel = hiltViewModel<DetailedPlayerRankingScreenViewModel>(),
    data: SponsorBarComponentData?,
    playerRankingType: CustomPlayerRankingType,
    onClickPlayer: (String, List<*>?) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Collection follows the lifecycle: state updates stop while the screen is below STARTED and
    // resume when it comes back.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on the ranking type, so initialize runs on first composition and again only when the
    // type changes, not on every recomposition; a change cancels the previous launch.
    LaunchedEffect(playerRankingType) { model.initialize(playerRankingType) }

    // Binding the delegated state to a local val lets the is-checks smart cast uiState, which a
    // delegated property would not allow.
    when (val uiState = state) {
        UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Error -> {
            // No detail from the Error state is shown; every error displays the same generic
            // string resource.
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    ComposeStringBuilder(LocalContext.current.getString(R.string.something_went_wrong_error_message))
                ),
            )
        }

        is UIState.Success -> {
            uiState.data.run {
                // Inside run, this is the Success payload. The list data comes from
                // model.getPagingData(), not from that payload.
                Content(model.getPagingData(), this, data, onClickPlayer, onBackPressed)
            }
        }

        else -> {}
    }
}

@Composable
private fun Content(
    flow: Flow<PagingData<PlayerCard>>,
    state: DetailedRankingScreenState,
    data: SponsorBarComponentData?,
    onPlayerClick: (String, List<*>?) -> Unit,
    onBackPressed: () -> Unit,
) {
    // This one scaffold state is given to both the scaffold and ScrollableAppBar, so the app bar
    // can follow the toolbar's collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val uiResources = LocalDependenciesProvider.current.uiResources
    // Turns the paging flow into items the list can index; reading an index below is what asks
    // Paging to load further pages.
    val lazyPagingItems = flow.collectAsLazyPagingItems()

    // With ExitUntilCollapsed, scrolling the list up first shrinks the toolbar to its collapsed
    // height, and only then scrolls the content.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Medium,
        toolbar = {
            ScrollableAppBar(
                state = scaffoldState,
                title = state.title.resolveComposable(),
                navIconRes = (uiResources.getDefaultResources() as CoreUiResources).navigationIcon(),
                onBackPressed = onBackPressed
            )
        },
    ) {
        Column(Modifier.background(UefaTheme.colors.background.primary)) {
            // The sponsor bar sits above the list and is drawn only when sponsor data was passed
            // in; with null it takes no space.
            if (data != null) SponsorBarComponent(data)

            // The bottom content padding leaves 100dp of empty space after the last card.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 100.dp)
            ) {
                // Each row is keyed by playerId, so rows keep their identity when pages load.
                // LazyColumn requires keys to be unique, so two cards with the same playerId would
                // fail. Rows whose item is not loaded yet get a key based on their index.
                items(count = lazyPagingItems.itemCount, key = lazyPagingItems.itemKey { it.data.playerId }) { pos ->
                    val item = lazyPagingItems[pos]
                    // A null item is a placeholder that has not loaded yet; nothing is drawn for
                    // it until the data arrives.
                    if(item != null){
                        PlayerRankingCardComponent(
                            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small),
                            playerData = item.data,
                            onClick = {
                                onPlayerClick(item.data.playerId, item.data.playerDetailParams)
                            }
                        )
                    }
                }
             }
        }
    }
}
