/*
 * Shows one match's detail screen: it loads the match through a view model keyed by the match id
 * and shows a loading indicator until the state is a success, then draws either a collapsing
 * header with a tab row and a fragment page, or a full-screen video. A tab click goes to the view
 * model, comes back as a new selected tab in the state, and becomes an index that is tracked and
 * picks the fragment. The header reports its video pager page, which decides whether a video
 * counts as playing. That flag drives the keep-screen-on and orientation callbacks and, with the
 * device orientation, the choice of layout.
 */
package com.bradara.feature.match.presentation.center

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.core.component.ui.compose.fragment.ComposeFragmentContainer
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.match.ui.match.center.MatchHeaderComponent
import com.bradara.feature.match.ui.match.center.MatchHeaderFullScreen
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Entry point for one match; the hiltViewModel key is the match id, so each id gets its own view
 * model instance from the store owner.
 */
@Composable
fun MatchDetailScreen(
    matchId: String,
    fragmentManager: FragmentManager,
    viewModel: MatchDetailScreenViewodel = hiltViewModel(key = matchId),
    getFragmentForTab: (TabUiModel.Tab, MatchDetailUiState, Int, Int) -> Fragment,
    onVisitAdvertiserClicked: () -> Unit,
    onBellIconPressed: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
    requestedOrientation: (Boolean) -> Unit,
    currentOrientation: Int,
    onKeepScreenOn: (Boolean) -> Unit,
    onLiveStreamStateChanged: (Boolean) -> Unit,
) {
    // Collection pauses while the lifecycle is below its active state, so no state is gathered in
    // the background.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Keyed on matchId, so loadMatch runs once per id and not again on recomposition.
    LaunchedEffect(matchId) {
        viewModel.loadMatch(matchId)
    }
    // The content needs a loaded match; until then the loading indicator shows.
    val state = (uiState.value as? UIState.Success)?.data
    // Called on both paths, so when the state turns non-null the indicator stays composed with
    // false and can play its fade-out.
    DelayedLoadingIndicator(state == null)
    if (state == null) return

    // Every composable below reads UefaTheme colors from the theme provided here.
    ProvideUefaTheme(viewModel.theme) {
        Content(
            state = state,
            currentOrientation = currentOrientation,
            fragmentManager = fragmentManager,
            ytVideoPosition = viewModel.youtubeVideoCurrentPosition,
            selectedTab = state.matchHeader.selectedTab.tab,
            getFragmentForTab = getFragmentForTab,
            requestedOrientation = requestedOrientation,
            onPlayerClicked = { _, _ -> },
            onBackPressed = onBackPressed,
            onBellIconPressed = onBellIconPressed,
            onVisitAdvertiserClicked = onVisitAdvertiserClicked,
            onTabClicked = { tab ->
                viewModel.setSelectedHeaderTab(tab)
            },
            onTrackTabSelected = { tabIndex ->
                viewModel.trackTabSelection(tabIndex)
            },
            onLoginButtonClicked = {
            },
            onYTVideoPositionChanged = { position ->
                viewModel.setYoutubeVideoCurrentPosition(position)
            },
            onKeepScreenOn = onKeepScreenOn,
            onLiveStreamStateChanged = onLiveStreamStateChanged,
        )
    }
}

/**
 * Stateless body of the screen; all changes leave through the callbacks, and the only local state
 * is the pager page and the header's sizing.
 */
@Composable
fun Content(
    state: MatchDetailUiState,
    currentOrientation: Int,
    fragmentManager: FragmentManager,
    ytVideoPosition: Int,
    selectedTab: TabUiModel.Tab,
    getFragmentForTab: (TabUiModel.Tab, MatchDetailUiState, Int, Int) -> Fragment,
    onPlayerClicked: (String, String) -> Unit,
    onBackPressed: () -> Unit,
    onBellIconPressed: (Boolean) -> Unit,
    onVisitAdvertiserClicked: () -> Unit,
    onTabClicked: (TabUiModel.Tab) -> Unit,
    onTrackTabSelected: (Int) -> Unit,
    onLoginButtonClicked: () -> Unit,
    requestedOrientation: (Boolean) -> Unit,
    onYTVideoPositionChanged: (Int) -> Unit,
    onKeepScreenOn: (Boolean) -> Unit,
    onLiveStreamStateChanged: (Boolean) -> Unit,
) {
    // Saveable because a rotation switches layouts, and the full-screen branch must read the same
    // page index after the configuration change.
    val currentVideoPagerPage = rememberSaveable { mutableStateOf(0) }
    // A page counts as playing when it holds a YoutubeStreamUiModel, or a UefaVideoUiModel whose
    // header video is the one the shared player manager plays. Any other item, or a null streaming model or video list, counts as
    // not playing.
    val isPlayerWithSelectedHeaderTabIndex =
        remember(currentVideoPagerPage.value, state.matchHeader.streamingUiModel) {
            when (val selectedHeaderTabIndex =
                state.matchHeader.streamingUiModel?.videos?.getOrNull(currentVideoPagerPage.value)) {
                is YoutubeStreamUiModel -> true
                is UefaVideoUiModel -> true && VideoPlayerManager.getInstance().isVideoPlaying(selectedHeaderTabIndex.videoHeaderModel.videoAsset)
                else -> false
            }
        }

    // Runs on first composition and on every flip of the flag: while playing it passes true to
    // keep-screen-on and false to the orientation request, and the reverse otherwise.
    LaunchedEffect(isPlayerWithSelectedHeaderTabIndex) {
        onKeepScreenOn(isPlayerWithSelectedHeaderTabIndex)
        requestedOrientation(!isPlayerWithSelectedHeaderTabIndex)
    }
    // Example: portrait always takes this branch; landscape takes it only when nothing plays, so
    // landscape with a YouTube page goes full screen.
    if (currentOrientation == Configuration.ORIENTATION_PORTRAIT || !isPlayerWithSelectedHeaderTabIndex) {
        val scaffoldState: CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
        val availableTabs = state.matchHeader.availableTabs.map { it.tab }
        // indexOf gives -1 when the selected tab is not in the list; the page and the indicator
        // both use getOrNull, so -1 shows neither.
        val selectedIndex by remember(availableTabs, selectedTab) {
            derivedStateOf { availableTabs.indexOf(selectedTab) }
        }

        // Starts from the Tall config with a 350 dp collapsed height until the header reports its
        // measured one; plain remember, so it resets on a configuration change.
        val appBarConfig = remember {
            mutableStateOf(
                AppBarConfig.withCollapsedAppbarHeight(AppBarConfig.Tall, 350.dp)
            )
        }
        // Passed as the fourth argument to getFragmentForTab; it is read only when a fragment is
        // built.
        val headerHeightMeasured = rememberSaveable {
            mutableIntStateOf(0)
        }

        // Reports each selected-index change, including the first value and -1.
        LaunchedEffect(selectedIndex) {
            onTrackTabSelected(selectedIndex)
        }

        // With ExitUntilCollapsed the toolbar shrinks on scroll only down to its collapsed height,
        // and the sticky tab row stays under it.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            appBarConfig = appBarConfig.value,
            toolbar = {
                // The app has no header background drawable: 0 is the not-found resource id.
                MatchHeaderComponent(
                    scaffoldState = scaffoldState,
                    orientation = currentOrientation,
                    toolbarHeight = appBarConfig.value.toolbarHeight,
                    containerMarginBottom = appBarConfig.value.tabsHeight,
                    backgroundResId = 0,
                    matchHeaderModel = state.matchHeader,
                    onPlayerClicked = { playerId, params -> onPlayerClicked(playerId, params.competitionId.orEmpty()) },
                    onBackPressed = onBackPressed,
                    onBellIconPressed = { onBellIconPressed(true) },
                    onVisitAdvertiserClicked = onVisitAdvertiserClicked,
                    onLoginButtonClicked = onLoginButtonClicked,
                    onCollapsedHeightMeasured = {
                        appBarConfig.value = AppBarConfig.withCollapsedAppbarHeight(appBarConfig.value, it)
                    },
                    onVideoPositionChanged = { onYTVideoPositionChanged(it.toInt()) },
                    onPagerPageChanged = { currentVideoPagerPage.value = it },
                    onLiveStreamStateChanged = onLiveStreamStateChanged,
                )
            },
            stickyContent = {
                MatchDetailTabRow(
                    titles = availableTabs,
                    selectedTabIndex = selectedIndex,
                    onTabSelected = onTabClicked
                )
            }
        ) {
            // The tab row's click callback hands back a tab, and the new selected index picks the
            // page here.
            availableTabs.getOrNull(selectedIndex)?.let { tab ->
                val fragment = remember(selectedIndex, tab, getFragmentForTab) {
                    getFragmentForTab(tab, state, selectedIndex, headerHeightMeasured.intValue)
                }
                Page(fragmentManager = fragmentManager, fragment = fragment, tab = tab)
            }
        }
    } else {
        // Reached only when the playing check was true, and that check needs an item at the
        // current page.
        val videoPresent =
            state.matchHeader.streamingUiModel?.videos?.get(currentVideoPagerPage.value)

        videoPresent?.let {
            MatchHeaderFullScreen(
                videoUiModel = it,
                ratio = AppBarConfig.Tall.toolbarHeight.value,
                onBackPressed = onBackPressed,
                onVisitAdvertiserClicked = onVisitAdvertiserClicked,
                onYTVideoPositionChanged = onYTVideoPositionChanged,
                onLiveStreamStateChanged = onLiveStreamStateChanged,
            )
        }
    }
}

/**
 * Shows the given fragment in a fragment container, with the tab passed as the container key.
 */
@Composable
fun Page(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    tab: TabUiModel.Tab
) {
    // The transaction puts in the instance remembered by the caller and does not create a new
    // one.
    ComposeFragmentContainer(
        modifier = Modifier.fillMaxSize(),
        key = tab,
        fragmentManager = fragmentManager,
        commit = { transaction, containerViewId ->
            transaction.replace(containerViewId, fragment)
        }
    )
}

/**
 * Draws the scrollable tab row and reports clicks as tabs, not indexes; the caller turns a tab
 * back into an index.
 */
@Composable
fun MatchDetailTabRow(
    modifier: Modifier = Modifier,
    titles: List<TabUiModel.Tab>,
    selectedTabIndex: Int,
    onTabSelected: (TabUiModel.Tab) -> Unit,
) {
    val context: Context = LocalContext.current
    LaunchedEffect(Unit) {
    }
    Column(modifier = modifier) {
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier
                .fillMaxWidth()
                .height(AppBarConfig.Tall.tabsHeight),
            backgroundColor = Color.Transparent,
            contentColor = UefaTheme.colors.primary,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                tabPositions.getOrNull(selectedTabIndex)?.let { position ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentSize(Alignment.BottomStart)
                        .offset(x = position.left)
                        .width(60.dp)
                        .height(3.dp)
                        .background(
                            color = UefaTheme.colors.primary,
                            shape = RoundedCornerShape(3.dp)
                        )
                )
                }
            },
            // An empty divider hides the default one.
            divider = { },
        ) {
            // Each title comes from the tab's nameResOnStock string resource and is kept to one
            // line; selection is by index match.
            titles.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = { onTabSelected(tab) },
                    text = {
                        Text(
                            text = stringResource(tab.nameResOnStock),
                            maxLines = 1,
                        )
                    }
                )
            }
        }
    }
}

/**
 * Full-width box on the primary background, visible while isLoading is true; on hiding it fades
 * out after a 50 ms delay, and it appears with the default AnimatedVisibility enter transition.
 */
@Composable
fun DelayedLoadingIndicator(isLoading: Boolean) {
    AnimatedVisibility(
        visible = isLoading,
        modifier = Modifier
            .background(
                UefaTheme.colors.background.primary,
                RectangleShape
            )
            .fillMaxWidth(),
        exit = fadeOut(animationSpec = tween(delayMillis = 50))
    ) {
    }
}
