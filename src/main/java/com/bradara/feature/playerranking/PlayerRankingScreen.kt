/*
 * Renders the player ranking feature. PlayerRankingScreen observes the view model's UI state and
 * shows a loading indicator, an error component, or Content for a successful
 * PlayerRankingScreenState. Content builds a collapsing-toolbar scaffold: the pinned
 * TabRowComponent reports taps to the view model's selectTab, and the body shows one of four
 * subscreens chosen by the state's selectedTab index. A tab change goes from the tap to the view
 * model, comes back as new state, and a LaunchedEffect then tells the caller which subscreen is
 * showing.
 */
package com.bradara.feature.playerranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.subscreens.articles.PlayerRankingArticlesScreen
import com.bradara.feature.playerranking.subscreens.howitworks.PlayerRankingHowItWorksScreen
import com.bradara.feature.playerranking.subscreens.ranking.PlayerRankingRankingScreen
import com.bradara.feature.playerranking.subscreens.videos.PlayerRankingVideosScreen
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.uel.R
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Lays out a successful state. screenState.selectedTab must be a valid index into
 * screenState.subscreens, because both the tab row and the body lookup use it without a bounds
 * check.
 */
@Composable
fun Content(
    viewModel: IPlayerRankingScreenViewModel,
    screenState: PlayerRankingScreenState,
    playerName: String,
    sponsorBarData: SponsorBarComponentData?,
    openArticleDetailScreen: (String) -> Unit,
    articleScreen: @Composable (ArticleDetailParams) -> Unit,
    onClickPlayer: (String, List<*>) -> Unit,
    onSelectFavouriteClick: () -> Unit,
    openVideo: (String) -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingType) -> Unit,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit = {},
) {
    val dependencies = LocalDependenciesProvider.current
    val uiResourcesProvider = dependencies.uiResources

    // The same scaffold state drives the collapsing app bar and is handed to the ranking subscreen
    // as toolbarState, so both work from one collapse state.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // The toolbar title is formatted with playerName and trimmed, so an empty name leaves no stray
    // whitespace at either end. The default resources are cast to CoreUiResources, which throws if
    // the provider returns another type.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbar = {
            val toolbarTitle =
                stringResource(R.string.player_ranking_title, playerName).trim()
            val toolbarIcon = (uiResourcesProvider.getDefaultResources() as CoreUiResources).toolbarIcon()

            ScrollableAppBar(
                state = scaffoldState,
                title = toolbarTitle,
                navIconRes = toolbarIcon,
                onBackPressed = onFirstAction,
                showBackButton = true,
            )
        },
        appBarConfig = AppBarConfig.Medium,
        pinnedToolbar = {
            val modifier = FantasyUtils.applyCollapsingPadding(
                scope = this@CollapsingToolbarScaffold,
                modifier = Modifier.height(40.dp),
                horizontalAlignment = Alignment.BottomStart,
                verticalAlignment = Alignment.BottomStart,
            )

            TabRowComponent(
                modifier = modifier,
                subscreens = screenState.subscreens.map { it.titleRes },
                selectedIndex = screenState.selectedTab,
            ) {
                // The tap only forwards the index. The highlighted tab and the body change only
                // once the view model emits a state with the new selectedTab.
                viewModel.selectTab(it)
            }
        },
    ) {
        Column(
            modifier = Modifier.background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Direct list indexing, so a selectedTab outside subscreens throws here rather than
            // falling back to a default subscreen.
            val selectedSubscreen = screenState.subscreens[screenState.selectedTab]

            // The sponsor bar appears above every subscreen except HowItWorks, and only when
            // sponsor bar data is present.
            if (selectedSubscreen != PlayerRankingSubscreen.HowItWorks) {
                sponsorBarData?.let { SponsorBarComponent(it) }
            }

            when (selectedSubscreen) {
                // filterIsInstance silently drops any entries of filteredPlayers that are not
                // PlayerRankingItem. Team, position and clear-all actions go straight to the view
                // model rather than to the caller.
                PlayerRankingSubscreen.Ranking -> {
                    // onFilterClick uses onSecondAction, which is a no-op unless the caller passes one.
                    PlayerRankingRankingScreen(
                        players = screenState.filteredPlayers.filterIsInstance<PlayerRankingItem>(),
                        filterScreenState = screenState.filters,
                        toolbarState = scaffoldState,
                        onClickPlayer = onClickPlayer,
                        onTeamClicked = { viewModel.toggleTeam(it) },
                        onPositionClicked = { viewModel.togglePosition(it) },
                        onClearAllClicked = { viewModel.resetFilters() },
                        onFilterClick = onSecondAction,
                        onSelectFavouriteClick = onSelectFavouriteClick,
                        onCustomRankingCardClick = onCustomRankingCardClick,
                    )
                }

                // Articles, HowItWorks and Videos receive only the competition id plus a
                // navigation callback, and they load their own content from that id.
                PlayerRankingSubscreen.Articles -> {
                    PlayerRankingArticlesScreen(
                        competitionId = screenState.competitionId,
                        openArticleDetailScreen = openArticleDetailScreen,
                    )
                }

                PlayerRankingSubscreen.HowItWorks -> {
                    PlayerRankingHowItWorksScreen(
                        competitionId = screenState.competitionId,
                        articleScreen = articleScreen,
                    )
                }

                PlayerRankingSubscreen.Videos -> {
                    PlayerRankingVideosScreen(
                        competitionId = screenState.competitionId,
                        openVideo = openVideo,
                    )
                }
            }
        }
    }
}

/**
 * Entry point. It renders the current UI state and relays navigation callbacks. onFirstAction
 * handles the toolbar back button, and onSecondAction handles the ranking filter button.
 */
@Composable
fun PlayerRankingScreen(
    vm: IPlayerRankingScreenViewModel,
    openArticleDetailScreen: (String) -> Unit,
    articleScreen: @Composable (ArticleDetailParams) -> Unit,
    onClickPlayer: (String, List<*>) -> Unit,
    onSelectFavouriteClick: () -> Unit,
    openVideo: (String) -> Unit,
    onSubscreenSelected: (PlayerRankingSubscreen) -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingType) -> Unit,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Any
    // UIState other than Loading, Success and Error renders nothing.
    when (val state = vm.state.collectAsStateWithLifecycle().value) {
        UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Success<*> -> {
            // Unchecked cast: a Success carrying any other data type throws a ClassCastException.
            val screenState = state.data as PlayerRankingScreenState
            // Keyed on selectedTab, so the callback runs when a success state is first composed
            // and again only when the index changes, not on every recomposition. For example,
            // moving from tab 0 to tab 2 restarts the effect and reports subscreens[2]. A changed
            // subscreens list with the same index is not reported.
            LaunchedEffect(screenState.selectedTab) {
                onSubscreenSelected(screenState.subscreens[screenState.selectedTab])
            }
            // A null sponsorName becomes an empty string, which the toolbar title then trims.
            Content(
                viewModel = vm,
                screenState = screenState,
                playerName = screenState.sponsorName ?: "",
                sponsorBarData = screenState.sponsorBarComponentData,
                openArticleDetailScreen = openArticleDetailScreen,
                articleScreen = articleScreen,
                onClickPlayer = onClickPlayer,
                onSelectFavouriteClick = onSelectFavouriteClick,
                openVideo = openVideo,
                onCustomRankingCardClick = onCustomRankingCardClick,
                onFirstAction = onFirstAction,
                onSecondAction = onSecondAction,
            )
        }

        is UIState.Error -> {
            // The same generic message is shown whatever the error holds, and no retry action is
            // offered.
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    title = ComposeStringBuilder(LocalContext.current.getString(R.string.something_went_wrong_error_message)),
                ),
            )
        }

        else -> {}
    }
}

/**
 * subscreens holds string resource ids. A tab's position in this list is the index passed to
 * onTabSelected and compared with selectedIndex.
 */
@Composable
fun TabRowComponent(
    modifier: Modifier = Modifier,
    subscreens: List<Int>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Labels of unselected tabs use the primary text colour at 80% alpha.
    val unselectedTabColor = UefaTheme.colors.text.primary.copy(alpha = 0.8f)
    val responsiveSizes = UefaTheme.sizes.text
    val tabTextStyle = UefaTheme.typography.tabLabel

    val selectedColor = UefaTheme.colors.brand.highlight
    // The secondary background colour serves both as the row background and as the unselected
    // content colour. Each label sets its own colour, so unselected text still shows as
    // unselectedTabColor.
    val unselectedColor = UefaTheme.colors.background.secondary

    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.fillMaxWidth(),
        backgroundColor = unselectedColor,
        contentColor = UefaTheme.colors.brand.highlight,
    ) {
        // Each resource id is resolved through the context on every composition of the tab, and
        // the tab reports its own list index when clicked.
        subscreens.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            Tab(
                selected = selected,
                onClick = { onTabSelected(index) },
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
                text = {
                    Text(
                        text = LocalContext.current.getString(title),
                        color = if (selected) selectedColor else unselectedTabColor,
                        fontSize = responsiveSizes.tabLabel,
                        style = tabTextStyle,
                    )
                },
            )
        }
    }
}
