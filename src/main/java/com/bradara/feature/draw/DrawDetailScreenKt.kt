/*
 * Renders a draw detail screen from a view model's UI state: a loading indicator, an error
 * message, or, on success, a themed layout with a tab row above the content of the selected
 * subscreen. DrawDetailScreen collects the state and passes the success data to Content, which
 * picks one of three layouts: a video on a black background, a collapsing toolbar whose toolbar is
 * the video header, or a collapsing toolbar with a scrollable app bar built from the header data.
 * Both collapsing layouts stack DrawTabRow over ContentInnerComponent. Tab taps go to the view
 * model's selectTab, and the resulting selectedTab then drives both the shown subscreen and the
 * onSubscreenSelected callback.
 */
package com.bradara.feature.draw

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.android.videoplayer.ui.compose.ToolbarVideoComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.result.DrawResultScreenMain
import com.bradara.feature.draw.ui.header.DrawSubtitle
import com.bradara.feature.draw.ui.header.LiveDrawDetailedHeader
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import com.bradara.uel.R
import kotlinx.coroutines.flow.StateFlow
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.LocalAppBarConfig
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Entry composable that maps the view model's state to a screen. It adapts the caller's
 * four-argument videoHeader to the two-argument form Content expects, and binds the current draw
 * model into onTeamClick so that lower levels only pass a team string.
 */
@Composable
fun DrawDetailScreen(
    videoHeader: @Composable (Modifier, Dp, (Int) -> Unit, @Composable (Modifier) -> Unit) -> Unit,
    viewModel: IDrawDetailViewModel,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    liveblogScreen: @Composable () -> Unit,
    procedureTab: @Composable (Boolean) -> Unit,
    redirectFullScreenArticle: @Composable (Modifier) -> Unit,
    onSubscreenSelected: (DrawDetailsSubscreen, DrawAPIModel) -> Unit,
    requestedOrientation: (Int) -> Unit,
    onShareDrawClicked: () -> Unit,
    onBackClicked: () -> Unit,
    topPadding: Int,
    onTeamClick: (String, DrawAPIModel) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen shows the last value it received until collection resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The state is copied into a local val so that smart casts to Loading, Error and Success work
    // on a stable reference; any other state draws nothing.
    when (val uistate = state) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> ScreenError()
        is UIState.Success -> {
            // Everything under the success branch reads UefaTheme values, so the theme from the
            // view state must be provided before Content is composed.
            ProvideUefaTheme(uistate.data.theme) {
                Content(
                    viewModel = viewModel,
                    requestIntentLauncher = requestIntentLauncher,
                    notificationPermissionState = notificationPermissionState,
                    viewState = uistate.data,
                    drawModel = uistate.data.drawApiModel,
                    hasVideo = uistate.data.videoHeader != null,
                    tabs = uistate.data.tabs,
                    videoHeader = { toolbarHeight, modifier ->
                        videoHeader(modifier, toolbarHeight, requestedOrientation, redirectFullScreenArticle)
                    },
                    liveblogScreen = liveblogScreen,
                    procedureTab = procedureTab,
                    onBackClick = onBackClicked,
                    onShareClick = onShareDrawClicked,
                    onSubscreenSelected = onSubscreenSelected,
                    onTeamClick = { team -> onTeamClick(team, uistate.data.drawApiModel) },
                    topPadding = topPadding,
                )
            }
        }

        else -> Unit
    }
}

/**
 * Shows a full-size error view with the generic something-went-wrong message and no other data.
 */
@Composable
fun ScreenError() {
    AppErrorComponent(
        modifier = Modifier.fillMaxSize(),
        data = AppErrorData(
            title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        ),
    )
}

/**
 * Chooses the layout from hasVideo and topPadding, and reports the selected subscreen whenever the
 * selected tab index changes.
 */
@Composable
fun Content(
    viewModel: IDrawDetailViewModel,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    viewState: DrawDetailViewState,
    drawModel: DrawAPIModel,
    hasVideo: Boolean,
    tabs: List<DrawDetailsSubscreen>,
    videoHeader: @Composable (Dp, Modifier) -> Unit,
    liveblogScreen: @Composable () -> Unit,
    procedureTab: @Composable (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    onSubscreenSelected: (DrawDetailsSubscreen, DrawAPIModel) -> Unit,
    onTeamClick: (String) -> Unit,
    topPadding: Int,
) {
    // The effect runs on first composition and again each time selectedTab changes; a running
    // effect is cancelled and restarted with the new key, so the callback fires once per distinct
    // selection.
    LaunchedEffect(viewState.selectedTab) {
        onSubscreenSelected(tabs[viewState.selectedTab], drawModel)
    }
    // Read once here so that the video layouts can pass the configured toolbar height to the
    // header.
    val toolbarConfig = LocalAppBarConfig.current

    // A value of 2 shows only the video on a black background
    val isFullScreenVideo = remember(topPadding) { topPadding == 2 }
    // systemBarsPadding keeps all three layouts clear of the status and navigation bars.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(UefaTheme.colors.background.primary),
    ) {
        // One scaffold state is shared by both collapsing layouts, so the collapse progress
        // survives recompositions of whichever layout is shown.
        val scaffoldState = rememberCollapsingToolbarScaffoldState()
        if (hasVideo) {
            if (isFullScreenVideo) {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)) {
                    // In this layout the header is given the toolbar height and a bare Modifier,
                    // with no collapsing and no tabs.
                    videoHeader(toolbarConfig.toolbarHeight, Modifier)
                }
            } else {
                // The bottom system bar inset is read so that it can be subtracted from the
                // measured header height below.
                val bottomInset = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
                // Holds the header's measured height in pixels; onSizeChanged on the toolbar
                // writes it, which triggers recomposition and a new collapsed height.
                val toolbarHeightPx = remember { mutableStateOf(0) }
                // Keyed on both inputs, so the value is recomputed only when the measured height
                // or the inset changes. For example, if pxToDp gives 220 and the inset is 24.dp,
                // the toolbar collapses to 196.dp. Before the first measurement the stored height
                // is 0.
                val minToolbarHeight = remember(toolbarHeightPx.value, bottomInset) {
                    toolbarHeightPx.value.pxToDp().dp - bottomInset
                }

                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // With ExitUntilCollapsed, scrolling the body first shrinks the toolbar down
                    // to the collapsed height, and only then scrolls the body itself.
                    CollapsingToolbarScaffold(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = scaffoldState,
                        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                        config = AppBarConfig.withCollapsedAppbarHeight(AppBarConfig.Small, minToolbarHeight),
                        toolbar = {
                            videoHeader(
                                toolbarConfig.toolbarHeight,
                                Modifier.onSizeChanged { toolbarHeightPx.value = it.height },
                            )
                        },
                        body = {
                            Column {
                                // Selecting a tab here only calls the view model; the displayed
                                // tab changes when the new state comes back.
                                DrawTabRow(
                                    tabs = tabs,
                                    selectedTab = viewState.selectedTab,
                                    onTabChanged = viewModel::selectTab,
                                )
                                ContentInnerComponent(
                                    drawModel = drawModel,
                                    liveUpdateBlogView = liveblogScreen,
                                    procedureTab = procedureTab,
                                    subscreenSelected = tabs[viewState.selectedTab],
                                    requestIntentLauncher = requestIntentLauncher,
                                    notificationPermissionState = notificationPermissionState,
                                    onTeamClick = onTeamClick,
                                )
                            }
                        },
                    )
                }
            }
        } else {
            // Without a video, the toolbar is the scrollable app bar on the secondary background,
            // using the Compact configuration.
            CollapsingToolbarScaffold(
                modifier = Modifier.fillMaxSize(),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                config = AppBarConfig.Compact,
                backgroundModifier = Modifier.background(
                    color = UefaTheme.colors.background.secondary,
                    shape = RectangleShape,
                ),
                toolbar = {
                    ScrollableDrawDetailsAppBar(
                        detailed = viewState.header ?: return@CollapsingToolbarScaffold,
                        state = scaffoldState,
                        enabled = true,
                        onSecondaryAction = onBackClick,
                        onPrimaryAction = onShareClick,
                    )
                },
                body = {
                    Column {
                        DrawTabRow(
                            tabs = tabs,
                            selectedTab = viewState.selectedTab,
                            onTabChanged = viewModel::selectTab,
                        )
                        ContentInnerComponent(
                            drawModel = drawModel,
                            liveUpdateBlogView = liveblogScreen,
                            procedureTab = procedureTab,
                            subscreenSelected = tabs[viewState.selectedTab],
                            requestIntentLauncher = requestIntentLauncher,
                            notificationPermissionState = notificationPermissionState,
                            onTeamClick = onTeamClick,
                        )
                    }
                },
            )
        }
    }

}

/**
 * Maps the selected subscreen to its content. Live updates and updates share the liveblog view,
 * draw results and teams share the result screen, and any other subscreen renders nothing.
 */
@Composable
fun ContentInnerComponent(
    drawModel: DrawAPIModel,
    liveUpdateBlogView: @Composable () -> Unit,
    procedureTab: @Composable (Boolean) -> Unit,
    subscreenSelected : DrawDetailsSubscreen,
    requestIntentLauncher: ActivityResultLauncher<Intent>,
    notificationPermissionState: StateFlow<Boolean>,
    onTeamClick: (String) -> Unit,
) {
    when (subscreenSelected) {
        is DrawDetailsSubscreen.LiveUpdates, is DrawDetailsSubscreen.Updates -> {
            liveUpdateBlogView()
        }

        is DrawDetailsSubscreen.Procedure -> {
            // Procedure content is supplied by the caller; this screen always passes false.
            procedureTab(false)
        }

        is DrawDetailsSubscreen.DrawResults, is DrawDetailsSubscreen.Teams -> {
            // The result screen receives only the IDs from the draw model plus the notification
            // launcher, the permission state and the team click callback.
            DrawResultScreenMain(drawModel.drawId, drawModel.competitionId, requestIntentLauncher, notificationPermissionState, onTeamClick)
        }

        else -> Unit
    }
}


/**
 * Draws a horizontally scrollable tab row with one item per subscreen, in list order. Each item
 * reports its own list index, so the indexes line up with the selectedTab used by Content.
 */
@Composable
fun DrawTabRow(
    modifier: Modifier = Modifier,
    tabs: List<DrawDetailsSubscreen>,
    selectedTab: Int,
    onTabChanged: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Zero edge padding starts the first tab flush with the row's start edge.
        ScrollableTabRow(
            selectedTabIndex = selectedTab,
            modifier = modifier.fillMaxWidth(),
            backgroundColor = UefaTheme.colors.background.secondary,
            contentColor = UefaTheme.colors.brand.accent,
            edgePadding = 0.dp,
        ) {
            tabs.forEachIndexed { index, tab ->
                DrawDetailTabRowItem(
                    subscreen = tab,
                    isTabSelected = selectedTab == index,
                    selectTabRow = {
                        onTabChanged(index)
                    }
                )
            }
        }
    }
}

/**
 * Builds the collapsing app bar inside the toolbar scope. It combines a bottom-aligned column
 * holding the live badge, a hidden title and the subtitle; an optional pinned top bar; and a title
 * that moves between its collapsed and expanded spots. The toolbar state's progress, which goes
 * from 0 when collapsed to 1 when expanded, drives the fades, the title's movement and its size.
 */
@Composable
fun CollapsingToolbarScope.ScrollableDrawDetailsAppBar(
    detailed: DrawDetailHeaderDetailed,
    state: CollapsingToolbarScaffoldState,
    config: AppBarConfig = LocalAppBarConfig.current,
    enabled: Boolean,
    onSecondaryAction: () -> Unit,
    onPrimaryAction: () -> Unit,
) {
    // The same alignment is used for both ends, so this column stays anchored at the bottom start
    // while the toolbar height changes.
    val modifier = Modifier.road(Alignment.BottomStart, Alignment.BottomStart)

    // When enabled, the top padding equals the collapsed bar height, so the column starts below
    // the pinned bar.
    Column(
        modifier = modifier.padding(
            start = UefaTheme.sizes.spacing.horizontal,
            top = if (enabled) config.collapsedAppbarHeight else 0.dp,
        ),
    ) {
        // The live badge is only shown for a live header, and it fades out as the toolbar
        // collapses.
        if (detailed.headerData is LiveDrawDetailedHeader) {
            LiveNowComponent(
                modifier = Modifier
                    .wrapContentWidth()
                    .alpha(state.toolbarState.progress),
                textResId = R.string.core_lib_draw_detail_app_bar_live_now,
            )
            Spacer(Modifier.height(UefaTheme.sizes.spacing.itemGap))
        }

        val detailedData = detailed.headerData

        // This copy of the title is fully transparent but still takes layout space. The column's
        // height therefore includes a title-sized gap, which the moving title below draws into.
        Text(
            text = detailedData.title.resolveComposable(),
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.text.primary,
            modifier = Modifier.alpha(0f),
        )

        // Like the live badge, the subtitle fades to invisible as progress reaches 0.
        DrawSubtitle(
            modifier = Modifier.alpha(state.toolbarState.progress),
            headerData = detailedData,
        )

        Spacer(Modifier.height(UefaTheme.sizes.spacing.sectionGap))
    }

    // The pinned bar stays at the top with the collapsed height while the rest of the toolbar
    // scrolls away. In Content, the secondary action is back and the primary action is share.
    if (enabled) {
        val modifierHeader = Modifier
            .pin()
            .fillMaxWidth()
            .height(config.collapsedAppbarHeight)
        ToolbarVideoComponent(
            modifierHeader,
            UefaTheme.colors.background.secondary,
            true,
            config.toolbarHeight.value,
            {},
            { onSecondaryAction() },
            onPrimaryAction,
        )
    }

    // Collapsed, the title sits at the top start, inset 48.dp past the horizontal spacing and
    // padded by the configured vertical padding. Expanded, it sits at the bottom start, 35.dp
    // above the bottom edge.
    Box(
        modifier = Modifier
            .road(
                Alignment.TopStart,
                Alignment.BottomStart,
                PaddingValues(start = UefaTheme.sizes.spacing.horizontal + 48.dp, top = config.titleVerticalPadding),
                PaddingValues(start = UefaTheme.sizes.spacing.horizontal, bottom = 35.dp),
            )
            .wrapContentSize(),
    ) {
        // Font size and line height are interpolated from the collapse progress. The vertical bias
        // runs from 0 (centred) when collapsed to 1 (bottom) when expanded, and the 32.dp end
        // padding keeps long titles off the trailing edge.
        Text(
            text = detailed.headerData.title.resolveComposable(),
            style = UefaTheme.typography.title,
            color = UefaTheme.colors.text.primary,
            fontSize = LocalAppBarConfig.current.lerpTitleTextSize(state.toolbarState.progress),
            lineHeight = LocalAppBarConfig.current.lerpLineHeight(state.toolbarState.progress),
            modifier = Modifier
                .align(BiasAlignment(0f, state.toolbarState.progress))
                .padding(
                    end = 32.dp,
                ),
        )
    }
}
