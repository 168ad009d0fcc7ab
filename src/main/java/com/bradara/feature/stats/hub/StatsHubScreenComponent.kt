/*
 * Renders the stats hub: a collapsing header with a phase dropdown, a tab row, and the stats page
 * of the selected tab. StatsHubScreenComponent collects the hub view model's state and shows an
 * error, a loader, or Content with the Success data. Content's LaunchedEffects report each tab or
 * phase change to the caller, reload the overview, teams and players view models when the phase
 * changes, and let overview events switch tabs. Picking a phase writes a new Success state back
 * into the hub view model, and the recomposition that follows drives those effects.
 */
package com.bradara.feature.stats.hub

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarBackButton
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarMenuIcon
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.ui.StatsCompetitionPhaseDropdownSelector
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.common.ui.StatsTabScreenComponent
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.hub.overview.StatsOverviewViewModel
import com.bradara.feature.stats.player.StatsPlayerViewModel
import com.bradara.feature.stats.team.StatsTeamViewModel
import com.bradara.uel.R
import kotlin.Pair
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

val StatsHubToolbar: @Composable () -> Unit = {
    Toolbar()
}

/**
 * data.selectedTab must be one of data.tabs, because the body finds it with first, which throws
 * NoSuchElementException when nothing matches. Each of the three page view models keeps its own
 * loaded data, and only the selected tab's page is shown.
 */
@Composable
internal fun Content(
    hubViewModel: StatsHubViewModel,
    overviewViewModel: StatsOverviewViewModel,
    teamsViewModel: StatsTeamViewModel,
    playersViewModel: StatsPlayerViewModel,
    data: StatsHubScreenState,
    onBackPressed: () -> Unit,
    onMenuClick: (() -> Unit)?,
    onShowDetailedClick: (
        title: String?,
        competitionId: String?,
        seasonId: String?,
        type: Stats.Type?,
        category: RSStatsHubConfig.Category?,
        url: String?
    ) -> Unit,
    onPlayerItemClick: (competitionId: String, playerId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onTabSelected: (
        tabType: StatsHubTabType,
        competitionId: String,
        competitionPhase: CompetitionPhaseModel
    ) -> Unit
){
    // Shared by the scaffold and the app bar, which reads its toolbar progress to fade and move
    // parts of the header.
    val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()

    // Runs on first composition and again whenever the tab, competition or phase changes, so the
    // caller hears about every selection, including the initial one.
    LaunchedEffect(data.selectedTab, data.selectedPhase.competitionId, data.selectedPhase.phase) {
        onTabSelected(
            data.selectedTab,
            data.selectedPhase.competitionId,
            data.selectedPhase.phase,
        )
    }
    // Keyed on the whole selectedPhase value, so all three pages reload when it changes; the
    // season is read but is not a key.
    LaunchedEffect(data.selectedPhase) {
        overviewViewModel.loadStats(data.selectedPhase.competitionId, data.selectedPhase.phase, data.season)
        teamsViewModel.loadStats(data.selectedPhase.competitionId, data.selectedPhase.phase, data.season)
        playersViewModel.loadStats(data.selectedPhase.competitionId, data.selectedPhase.phase, data.season)
    }
    // Overview events switch the hub to the matching tab
    LaunchedEffect(data.selectedTab) {
        // Keyed on selectedTab, so this collection is cancelled and restarted whenever the tab
        // changes; collect suspends for as long as the effect lives.
        overviewViewModel.events.collect {
            hubViewModel.selectTab(
                when (it) {
                    // As an argument expression this when must be exhaustive, so each new
                    // Stats.Type needs a matching tab.
                    Stats.Type.TEAMS -> StatsHubTabType.TEAMS
                    Stats.Type.PLAYERS -> StatsHubTabType.PLAYERS
                }
            )
        }
    }

    // With ExitUntilCollapsed the header shrinks as the body scrolls, down to its collapsed
    // height.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = collapsingToolbarScaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig(),
        toolbar = {
            ScrollableStatsAppBar(
                title = stringResource(R.string.stats_hub_title),
                scaffoldState = collapsingToolbarScaffoldState,
                selectedIndex = data.backgroundResId,
                tabTitles = data.statsPhases,
                phaseData = data.selectedPhase,
                onPhaseSelected = {
                    val uiState = hubViewModel.mutableUiState
                    if (uiState.value is UIState.Success) {
                        // The new phase goes straight into the hub view model's mutable state, and
                        // the recomposed Content then reloads the pages and calls onTabSelected
                        // through the effects above. In any other state the pick is dropped but is
                        // still tracked.
                        val current = (uiState.value as UIState.Success<StatsHubScreenState>).data
                        uiState.value = UIState.Success(current.copy(selectedPhase = it))
                    }

                    GlobalTrackerHelper.Click.trackClick(
                        ClickTrackingDefinition(
                            eventName = when (it.phase) {
                                // For example, picking QUALIFYING sends the event
                                // change_phase_qualifiers with the action Change phase Qualifiers.
                                CompetitionPhaseModel.PREQUALIFYING -> "change_phase_prequalifiers"
                                CompetitionPhaseModel.QUALIFYING -> "change_phase_qualifiers"
                                CompetitionPhaseModel.TOURNAMENT -> "change_phase_tournament"
                                // ALL is tracked with an empty event name and an empty action.
                                CompetitionPhaseModel.ALL -> ""
                            },
                            action = when (it.phase) {
                                CompetitionPhaseModel.PREQUALIFYING -> "Change phase Prequalifiers"
                                CompetitionPhaseModel.QUALIFYING -> "Change phase Qualifiers"
                                CompetitionPhaseModel.TOURNAMENT -> "Change phase Tournament"
                                CompetitionPhaseModel.ALL -> ""
                            },
                            label = "stats"
                        )
                    )
                },
                onBackPressed = onBackPressed,
                onMenuClick = onMenuClick,
            )
        },
        body = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The index is the selected tab's position in data.tabs (indexOf gives -1 if it is
                // absent), and a clicked index maps back through data.tabs to the tab passed to
                // selectTab.
                StatsTabRowComponent(
                    modifier = Modifier.fillMaxWidth(),
                    tabTitles = data.tabs.map { it.tabTitleStringRes },
                    selectedIndex = data.tabs.indexOf(data.selectedTab),
                    onTabSelected = { index ->
                        hubViewModel.selectTab(data.tabs[index])
                    }
                )

                // One list state per page is remembered here, so each page keeps its own state
                // across tab switches. The onTabSelected callback receives the page's scroll
                // action and tracks it as swipe_carousel.
                SubscreenComponent(
                    title = data.selectedPhase.competitionId,
                    overviewPair = Pair(overviewViewModel, rememberLazyListState()),
                    teamsPair = Pair(teamsViewModel, rememberLazyListState()),
                    playersPair = Pair(playersViewModel, rememberLazyListState()),
                    tabType = data.tabs.first { it == data.selectedTab },
                    onShowDetailedClick = onShowDetailedClick,
                    onPlayerItemClick = onPlayerItemClick,
                    onTeamItemClick = onTeamItemClick,
                    onTabSelected = { trackingAction ->
                        GlobalTrackerHelper.Swipe.trackSwipe(
                            event = SwipeTrackingDefinition(
                                eventName = "swipe_carousel",
                                action = trackingAction,
                                label = "stats",
                                extraMetadata = mapOf("interaction" to trackingAction)
                            )
                        )
                    }
                )
            }
        }
    )
}

/**
 * Fills a box as tall as the system bar inset plus height with the cropped drawable resId, so the
 * image also lies behind the status bar; parallax(0.2f) moves it at a fraction of the collapse
 * scroll.
 */
@Composable
fun CollapsingToolbarScope.HeaderBackground(
    height: Dp,
    resId: Int
){
    Box(
        modifier = Modifier
            .windowInsetsTopHeight(WindowInsets.systemBars.add(WindowInsets(top = height)))
            .parallax(0.2f),
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            painter = drawablePainter(resId),
            contentDescription = ""
        )
    }
}

/**
 * Only the Success branch builds Content, so its loads and tracking start after the hub state has
 * loaded; the state is collected only while the lifecycle is at least started.
 */
@Composable
fun StatsHubScreenComponent(
    hubViewModel: StatsHubViewModel = hiltViewModel(),
    overviewViewModel: StatsOverviewViewModel = hiltViewModel(),
    teamsViewModel: StatsTeamViewModel = hiltViewModel(),
    playersViewModel: StatsPlayerViewModel = hiltViewModel(),
    onBackPressed: () -> Unit = {},
    onMenuClick: (() -> Unit)?,
    onShowDetailedClick: (
        title: String?,
        competitionId: String?,
        seasonId: String?,
        type: Stats.Type?,
        category: RSStatsHubConfig.Category?,
        url: String?
    ) -> Unit,
    onPlayerItemClick: (competitionId: String, playerId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onTabSelected: (
        tabType: StatsHubTabType,
        competitionId: String,
        competitionPhase: CompetitionPhaseModel
    ) -> Unit
){
    val uiState by hubViewModel.uiState.collectAsStateWithLifecycle()

    when (val state = uiState) {
        is UIState.Error -> ErrorStatusComponent()
        is UIState.Loading -> LoadingProgress()
        is UIState.Success -> Content(
            hubViewModel = hubViewModel,
            overviewViewModel = overviewViewModel,
            teamsViewModel = teamsViewModel,
            playersViewModel = playersViewModel,
            data = state.data,
            onBackPressed = onBackPressed,
            onMenuClick = onMenuClick,
            onShowDetailedClick = onShowDetailedClick,
            onPlayerItemClick = onPlayerItemClick,
            onTeamItemClick = onTeamItemClick,
            onTabSelected = onTabSelected,
        )
    }
}

@Composable
fun StatsToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onMenuClick: (() -> Unit)?,
) {
    // With a null onMenuClick there is no menu action.
    Toolbar(
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            ToolbarBackButton(drawableRes = com.bradara.android.core.component.ui.R.drawable.android_core_arrow_back)
        },
        onNavigationClick = onBackPressed,
        actions = {
            // The menu icon is only shown when a menu handler is provided
            if(onMenuClick != null) {
                // onMenuClick is a parameter, so the null check above smart-casts it to non-null
                // inside this lambda.
                IconButton(onClick = {onMenuClick.invoke()}) { ToolbarMenuIcon() }
            }
        }
    )
}

/**
 * selectedIndex is used as a drawable resource id for the background, not as a position; Content
 * passes data.backgroundResId.
 */
@Composable
fun CollapsingToolbarScope.ScrollableStatsAppBar(
    title: String,
    scaffoldState: CollapsingToolbarScaffoldState,
    appBarConfig: AppBarConfig = LocalAppBarConfig.current,
    selectedIndex: Int,
    tabTitles: List<StatsPhaseDropDownSelectorData>,
    phaseData: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (phaseData: StatsPhaseDropDownSelectorData) -> Unit,
    onBackPressed: () -> Unit,
    onMenuClick: (() -> Unit)?,
){
    HeaderBackground(
        height = appBarConfig.appbarHeight + UefaTheme.sizes.toolbarSpacing,
        resId = selectedIndex
    )

    // Runs from 0 when fully collapsed to 1 when fully expanded, so the dropdown fades out as the
    // header collapses.
    val progress = scaffoldState.toolbarState.progress

    // Padded down by the collapsed bar height so that it starts below the pinned toolbar; the
    // invisible title keeps room for the moving title.
    Column(
        modifier = Modifier
            .road(whenCollapsed = Alignment.BottomStart, whenExpanded = Alignment.BottomStart)
            .padding(top = appBarConfig.collapsedAppbarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Invisible title placeholder
        Text(
            modifier = Modifier.alpha(0f),
            text = title,
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.onSurface
        )

        // Picking a phase only calls onPhaseSelected; the new choice shows once the caller updates
        // the state and passes a new phaseData.
        StatsCompetitionPhaseDropdownSelector(
            modifier = Modifier.alpha(progress),
            availablePhases = tabTitles,
            selectedPhase = phaseData,
            onPhaseSelected = onPhaseSelected,
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.toolbarSpacing))
    }

    // pin() keeps the toolbar fixed at the top while the rest of the header collapses.
    StatsToolbar(
        modifier = Modifier
            .pin()
            .fillMaxWidth(),
        onBackPressed = onBackPressed,
        onMenuClick = onMenuClick,
    )

    // When collapsed, the title is vertically centred at the start and inset 48dp further than
    // toolbarSpacing; when expanded, it sits at the bottom start, 40dp above the bottom.
    Box(
        modifier = Modifier
            .road(
                whenCollapsed = Alignment.CenterStart,
                whenExpanded = Alignment.BottomStart,
                PaddingValues(
                    start = UefaTheme.sizes.toolbarSpacing + 48.dp,
                    top = appBarConfig.titleVerticalPadding
                ),
                PaddingValues(start = UefaTheme.sizes.toolbarSpacing, bottom = 40.dp)
            )
            .height(appBarConfig.collapsedAppbarHeight)
    ) {
        // BiasAlignment(0f, progress) keeps the text horizontally centred and moves it from the
        // vertical centre at 0 to the bottom at 1; for example, 0.5 is halfway. The font size and
        // line height follow the same progress.
        val progress = scaffoldState.toolbarState.progress
        Text(
            modifier = Modifier.align(BiasAlignment(0f, progress)),
            text = title,
            fontSize = LocalAppBarConfig.current.lerpTitleTextSize(progress),
            lineHeight = LocalAppBarConfig.current.lerpLineHeight(progress),
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.onSurface
        )
    }
}

/**
 * tabTitles are string resource ids resolved through the context, and onTabSelected gets the
 * clicked tab's position.
 */
@Composable
fun StatsTabRowComponent(
    modifier: Modifier = Modifier,
    tabTitles: List<Int>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.fillMaxWidth(),
            contentColor = UefaTheme.colors.tabContent,
            backgroundColor = UefaTheme.colors.tabBackground
        ) {
            // Unselected tab text uses onSurface at 80% alpha, since Color.copy's first argument
            // is alpha.
            tabTitles.forEachIndexed { index, tabTitle ->
                Tab(
                    selected = selectedIndex == index,
                    onClick = { onTabSelected(index) },
                    text = {
                        val context = LocalContext.current
                        Text(
                            text = context.getString(tabTitle),
                            modifier = Modifier,
                            color = if(selectedIndex == index)UefaTheme.colors.tabContent else UefaTheme.colors.onSurface.copy(0.8f),
                            fontSize = UefaTheme.sizes.tabFontSize,
                            style = UefaTheme.typography.tab
                        )
                    },
                    selectedContentColor = UefaTheme.colors.tabContent,
                    unselectedContentColor = UefaTheme.colors.tabBackground
                )
            }
        }
    }
}

/**
 * title carries the competition id, and onTabSelected is passed on as the page's scroll callback.
 */
@Composable
internal fun SubscreenComponent(
    title: String,
    overviewPair: Pair<StatsPageViewModel, LazyListState>,
    teamsPair: Pair<StatsPageViewModel, LazyListState>,
    playersPair: Pair<StatsPageViewModel, LazyListState>,
    tabType: StatsHubTabType,
    onShowDetailedClick: (
        title: String?,
        competitionId: String?,
        seasonId: String?,
        type: Stats.Type?,
        category: RSStatsHubConfig.Category?,
        url: String?
    ) -> Unit,
    onPlayerItemClick: (competitionId: String, playerId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onTabSelected: (tabId: String) -> Unit,
) {
    // Exhaustive over StatsHubTabType, so each new tab type needs its own pair here.
    val (viewModel, scrollState) = when (tabType) {
        StatsHubTabType.OVERVIEW -> overviewPair
        StatsHubTabType.TEAMS -> teamsPair
        StatsHubTabType.PLAYERS -> playersPair
    }

    StatsTabScreenComponent(
        competitionId = title,
        viewModel = viewModel,
        lazyListState = scrollState,
        onShowDetailedClick = onShowDetailedClick,
        onPlayerItemClick = onPlayerItemClick,
        onTeamItemClick = onTeamItemClick,
        onScroll = onTabSelected,
    )
}
