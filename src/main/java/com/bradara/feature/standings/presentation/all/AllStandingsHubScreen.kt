/*
 * Renders a hub of standings pages: a collapsing-toolbar scaffold whose body shows a loading page
 * until the view model's uiState holds pages, then a horizontal pager with one screen per page.
 * AllStandingsHubScreen collects uiState, sets the competition theme and refreshes while the page
 * list is empty, and reports landscape orientation to its caller. A single PagerState is shared by
 * the pager and the competition tabs pinned under the toolbar, so swiping and tab selection stay
 * in step. StandingsPagerComponent draws each page and filters its rows by a league selection
 * remembered for that page.
 */
package com.bradara.feature.standings.presentation.all

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.UserAvatarComponent
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.component.ui.compose.isPortrait
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.CompetitionHorizontalTabs
import com.bradara.feature.standings.compose.all.StandingsContentPage
import com.bradara.feature.standings.compose.all.StandingsEmptyPage
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.uel.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import androidx.compose.animation.AnimatedVisibilityScope
import com.bradara.android.core.component.ui.compose.base.LoadingPage

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AllStandingsHubScreen(
    standingsNavigation: StandingsNavigation,
    viewModel: IAllStandingsComposeHubViewModel,
    initialPage: Int,
    isPinned: Boolean = true,
    onLandscape: () -> Unit,
    onBackPressed: () -> Unit
) {
    val config = LocalConfiguration.current
    // Keyed on the configuration, so the check reruns on each configuration change rather than on
    // every recomposition; onLandscape fires once per change that ends in landscape.
    LaunchedEffect(config) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onLandscape()
        }
    }
    // initialPage only seeds the state on first composition; a later value of the argument does
    // not move the pager.
    val pagerState = rememberPagerState(initialPage = initialPage)
    val localDependency = LocalDependenciesProvider.current
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Load the standings while nothing has been loaded yet
    LaunchedEffect(uiState.value) {
        // Keyed on the whole state value, so every new emission restarts the effect; each new
        // state that still has no pages calls setCompetitionTheme and refresh again.
        if (uiState.value.pages.isEmpty()) {
            viewModel.setCompetitionTheme(localDependency.competitionThemeFactory)
            viewModel.refresh()
        }
    }

    val toolbarState = rememberCollapsingToolbarScaffoldState()
    val isPortrait = com.bradara.android.core.component.ui.compose.isPortrait
    // Collapsing is enabled only in portrait, and the app bar shows an expanded title only when
    // there are two or more pages.
    CollapsingToolbarScaffold(state = toolbarState, enabled = isPortrait, toolbar = {
        ScrollableAppBar(
            state = toolbarState,
            title = stringResource(id = R.string.core_lib_all_standings_title),
            navIconRes = (localDependency.uiResources.getDefaultResources() as CoreUiResources).navigationIcon(),
            onBackPressed = onBackPressed,
            expandedTitle = uiState.value.pages.size > 1) {
            UserAvatarComponent(
                profileImageUrl = uiState.value.profileImageUrl,
                onClicked = localDependency.globalNavigationActions.avatarActions
            )
        }
    },
        body = {
            AnimatedVisibility(visible = uiState.value.pages.isEmpty(), enter = fadeIn(), exit = fadeOut()) {
                // The loading page and the pager use exactly opposite conditions on
                // pages.isEmpty(), so one fades out as the other fades in.
                LoadingPage()
            }
            AnimatedVisibility(visible = uiState.value.pages.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                // This is the same pagerState the pinned tabs receive, which keeps the visible
                // page and the selected tab together.
                StandingsPagerComponent(
                    pages = uiState.value.pages,
                    pagerState = pagerState,
                    standingsNavigation = standingsNavigation
                )
            }
        },
        pin = if (uiState.value.pages.size > 1) {
            {
                // Pinned tabs are built only for two or more pages; with a single page pin is null
                // and no tabs appear.
                Column(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth()
                        .road(
                            whenCollapsed = Alignment.BottomStart,
                            whenExpanded = Alignment.BottomStart,
                        ),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The toolbar's collapse progress is passed as alpha, so the tabs' opacity
                    // follows how far the toolbar is expanded.
                    CompetitionHorizontalTabs(pagerState = pagerState, pages = uiState.value.pages, alpha = toolbarState.toolbarState.progress)
                }
            }
        } else null
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun StandingsPagerComponent(
    pages: List<AllStandingsPageDataModel>,
    pagerState: PagerState,
    standingsNavigation: StandingsNavigation,
) {
    // One pager page per list entry; from the hub this is composed only once pages is non-empty.
    HorizontalPager(count = pages.size, modifier = Modifier
        .fillMaxSize()
        .background(UefaTheme.colors.background.primary), state = pagerState) { currentPage ->
        val standingsRootModel = pages[currentPage].data
        // A page with no standings rows shows the empty page and skips league filtering entirely.
        if (standingsRootModel.isEmpty()) {
            StandingsEmptyPage()
        } else {
            val leagues = pages[currentPage].leagues
            // Remembered without keys, so the selection survives recomposition of this page but is
            // not reset if its leagues change; it starts at the first league's id, or null when
            // there are no leagues, which leaves all rows shown. For leagues [A, B], the selection
            // starts at A, and rows of league B or with no league stay hidden until B is chosen.
            val selectedLeagueId = remember {
                mutableStateOf(leagues.firstOrNull()?.id)
            }
            // Show only the groups of the selected league
            val filteredStandings = standingsRootModel
                .let { data -> if (selectedLeagueId.value != null) data.filter { it.league?.id == selectedLeagueId.value } else data }
            // Filters are built from the page's leagues by id and name; selectedText receives the
            // selected id, not a label, and the callback stores the chosen id, which recomposes
            // the page with the new filter.
            StandingsContentPage(
                standingItems = filteredStandings,
                filters = leagues.map { CompetitionFilterModel(value = it.id, label = it.name) },
                selectedText = selectedLeagueId.value,
                callbackSelection = { updatedValue ->
                    selectedLeagueId.value = updatedValue
                },
                standingsNavigation = standingsNavigation,
                header = pages[currentPage].phaseSubtitle
            )
        }
    }
}

// Content shown inside AnimatedVisibility while the hub is loading
private val loadingPageLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingPage()
}
