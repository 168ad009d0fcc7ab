/*
 * Builds the collapsing header of the match-detail screen inside a collapsing toolbar scaffold.
 * MatchHeaderComponent stacks a parallax background, the visible expanded match content, an
 * optional video pager and the toolbar row in one Box, drawn in that order. An invisible collapsed
 * row reports the collapsed height upward through onCollapsedHeightMeasured. The expanded content
 * reports its own measured height, which sets howMuchCanScrollUpDp, and that value bounds how far
 * the visible content is offset. A second, invisible copy of the expanded content gives the Box
 * its full expanded height, and most expanded parts fade with toolbarState.progress.
 */
package com.bradara.feature.match.ui.match.center

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.common.components.toolbar.UefaToolbarBackButton
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitSizeMCollapsedComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitSizeMComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.BroadcasterComponent
import com.bradara.uel.R
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarState

/**
 * Toolbar row pinned in the collapsing scope, so it stays fixed while the header collapses; the
 * spacer with weight 1 pushes the bell button to the end of the row.
 */
@Composable
fun CollapsingToolbarScope.MatchHeaderToolbar(
    height: Dp,
    bellIconResId: Int?,
    onBackPressed: () -> Unit,
    onBellIconPressed: () -> Unit
) {
    // statusBarsPadding comes before height, so the row is the status-bar inset plus the given
    // height rather than squeezing the buttons into the inset.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .height(height)
            .pin(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        UefaToolbarBackButton(
            modifier = Modifier.align(Alignment.CenterVertically),
            onClick = onBackPressed
        )
        Spacer(modifier = Modifier.weight(1f))
        // When bellIconResId is null no button is drawn at all, leaving only the back button; the
        // icon has no content description.
        bellIconResId?.let { resId ->
            IconButton(
                onClick = onBellIconPressed,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ) {
                Icon(
                    painter = drawablePainter(resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(UefaTheme.sizes.spacing.icon),
                    tint = UefaTheme.colors.icon.primary
                )
            }
        }
    }
}

/**
 * Full-size background moved with a parallax factor of 0.2 as the toolbar scrolls; with a null
 * iconRes the Box still fills the space but shows nothing.
 */
@Composable
fun CollapsingToolbarScope.MatchHeaderBackground(
    @DrawableRes iconRes: Int? = null
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .parallax(0.2f)
    ) {
        iconRes?.let { resId ->
            Image(
                painter = drawablePainter(data = resId),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
    }
}

/**
 * Row whose only job in MatchHeaderComponent is measurement: road places it at the top when
 * collapsed and the bottom when expanded, and onGloballyPositioned converts its pixel height to Dp
 * with the current density and reports it each time layout positions it, so the callback can fire
 * repeatedly.
 */
@Composable
fun CollapsingToolbarScope.MatchHeaderCollapsedComponent(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    matchUnitData: MatchUnitUiModel,
    isStreamingVisible: Boolean,
    onHeightMeasured: (height: Dp) -> Unit
) {
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .statusBarsPadding()
            .padding(padding)
            .road(whenCollapsed = Alignment.TopCenter, whenExpanded = Alignment.BottomCenter)
            .onGloballyPositioned { coordinates ->
                onHeightMeasured(density.run { coordinates.size.height.toDp() })
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // With streaming visible the collapsed unit gets small padding above and below; otherwise
        // only medium padding at the bottom, which changes the height reported above.
        MatchUnitSizeMCollapsedComponent(
            modifier = if (isStreamingVisible) Modifier.padding(vertical = UefaTheme.sizes.spacing.small) else Modifier.padding(
                bottom = UefaTheme.sizes.spacing.medium
            ),
            data = matchUnitData,
            matchUnitPlacement = MatchUnitPlacement.MATCH_DETAIL_HEADER
        )
    }
}

/**
 * Expanded match info, match unit, key events and broadcasters, each faded by
 * toolbarState.progress; the match-info and match-unit heights are tracked so the combined height
 * can be reported through onHeightChanged.
 */
@Composable
fun CollapsingToolbarScope.MatchHeaderExpandedComponent(
    modifier: Modifier = Modifier,
    toolbarState: CollapsingToolbarState,
    matchHeaderModel: MatchHeaderUiModel,
    onPlayerClicked: (String, PlayerDetailParams) -> Unit,
    onHeightChanged: (height: Dp) -> Unit = {}
) {
    // Both heights start at 0.dp, so the first report is just the fixed 1.dp before any real
    // measurement arrives.
    val matchUnitContainerHeight = remember { mutableStateOf(0.dp) }
    val matchInfoContainerHeight = remember { mutableStateOf(0.dp) }
    // The keys are the measured height values, so this effect relaunches on every height
    // update.
    LaunchedEffect(matchUnitContainerHeight.value, matchInfoContainerHeight.value) {
        // Sum of both measured heights plus 1.dp, e.g. info 40.dp and unit 100.dp report 141.dp.
        onHeightChanged(matchUnitContainerHeight.value + matchInfoContainerHeight.value + 1.dp)
    }
    val density = LocalDensity.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this block's height is tracked here; the divider, key events and broadcasters
            // are not part of the reported sum.
            MatchInfoComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(toolbarState.progress)
                    .onGloballyPositioned { coordinates ->
                        matchInfoContainerHeight.value = density.run { coordinates.size.height.toDp() }
                    },
                model = matchHeaderModel.matchInfoModel
            )

            DividerComponent(modifier = Modifier.alpha(toolbarState.progress))

            // Fading is passed in as headerAlpha instead of a modifier, and the component reports
            // its own height through onSizeMeasured.
            MatchUnitSizeMComponent(
                headerAlpha = toolbarState.progress,
                data = matchHeaderModel.matchUnitDataModel,
                onSizeMeasured = {
                    matchUnitContainerHeight.value = it
                },
                matchUnitPlacement = MatchUnitPlacement.MATCH_DETAIL_HEADER
            )

            MatchKeyEventsComponent(
                modifier = Modifier.alpha(toolbarState.progress),
                models = matchHeaderModel.matchKeyEvents,
                onPlayerClicked = onPlayerClicked
            )

            // With a YouTube stream, the safe cast drops every video that is not a
            // UefaVideoUiModel with a non-null asset URL; the footer shows only if nothing
            // survives or streamingUiModel or its videos are null, since the chain then yields
            // null and isNullOrEmpty is true.
            if (matchHeaderModel.hasYoutubeStream) {
                // Only display broadcasters when no UEFA video with a URL is provided
                matchHeaderModel.streamingUiModel?.videos?.filter {
                    (it as? UefaVideoUiModel)?.videoHeaderModel?.videoAsset?.url != null
                }.let {
                    if (it.isNullOrEmpty()) {
                        BroadcasterFooter(
                            modifier = Modifier.alpha(toolbarState.progress),
                            model = matchHeaderModel
                        )
                    }
                }
            } else {
                // Without a YouTube stream the footer is always composed; it draws nothing if
                // there are no broadcasters.
                BroadcasterFooter(
                    modifier = Modifier.alpha(toolbarState.progress),
                    model = matchHeaderModel
                )
            }
        }
    }
}

/**
 * Picks the broadcaster list out of the match unit's footer data by footer type and, if any exist,
 * shows them under a divider with the watch-on label.
 */
@Composable
private fun BroadcasterFooter(
    modifier: Modifier,
    model: MatchHeaderUiModel
) {
    // Keyed on the model, so the footer and the broadcaster list are recomputed only when a
    // different model arrives.
    val matchUnitDataFooter = remember(model) { model.matchUnitDataModel.footerData }
    val broadcasters = remember(matchUnitDataFooter) {
        when (matchUnitDataFooter) {
            is UpcomingFooterData -> {
                // Upcoming footers keep only the BroadcasterUiModel entries; lineups and live
                // footers pass their list through, and any other footer type gives an empty list.
                matchUnitDataFooter.broadcasters.filterIsInstance<BroadcasterUiModel>()
            }

            is LineupsFooterData -> {
                matchUnitDataFooter.broadcasters
            }

            is LiveFooterData -> {
                matchUnitDataFooter.broadcasters
            }

            else -> emptyList()
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list leaves just an empty Column, so no divider or spacing appears.
        if (broadcasters.isNotEmpty()) {

            // Extra space above the divider only when key events were drawn above this footer.
            if (model.matchKeyEvents.isNotEmpty()) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
            }
            DividerComponent()
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

            BroadcasterComponent(
                text = stringResource(id = R.string.core_lib_match_broadcasters_watch_on),
                broadcasters = broadcasters,
                textStyle = UefaTheme.typography.footnote,
                linkTextStyle = UefaTheme.typography.footnote
            )
        }
    }
}

/**
 * Assembles the header and derives the heights that drive it: the player or toolbar height on top,
 * a bottom margin, the collapsed height reported upward and the scroll bound for the expanded
 * content.
 */
@Composable
fun CollapsingToolbarScope.MatchHeaderComponent(
    scaffoldState: CollapsingToolbarScaffoldState,
    orientation: Int,
    toolbarHeight: Dp,
    containerMarginBottom: Dp,
    backgroundResId: Int,
    matchHeaderModel: MatchHeaderUiModel,
    onPlayerClicked: (String, PlayerDetailParams) -> Unit,
    onBackPressed: () -> Unit,
    onBellIconPressed: () -> Unit,
    onVisitAdvertiserClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onCollapsedHeightMeasured: (height: Dp) -> Unit,
    onVideoPositionChanged: (position: Long) -> Unit,
    onPagerPageChanged: (page: Int) -> Unit,
    onLiveStreamStateChanged: (Boolean) -> Unit,
) {
    val streamingUiModel = matchHeaderModel.streamingUiModel
    val isStreamingVisible = streamingUiModel != null
    val configuration = LocalConfiguration.current
    // smallestScreenWidthDp is the shorter screen side, so the player size does not change with
    // rotation.
    val screenWidth = configuration.smallestScreenWidthDp.toFloat()
    val padding = UefaTheme.sizes.spacing.medium
    // 16:9 player height, with extra room when there is more than one video
    val streamingPlayerHeight = remember(streamingUiModel) {
        // For a 16:9 player on a 360 dp side: 9 * 360 / 16 = 202.5, plus 12 when there are two or
        // more videos, giving 214.5.dp.
        val videosCount = streamingUiModel?.videos?.size ?: 0
        (9 * screenWidth / 16 + if (videosCount > 1) 12 else 0).dp
    }
    // Top area reserved above the match content: the player height while streaming, otherwise the
    // plain toolbar height.
    val toolbarContentHeight = remember(isStreamingVisible, toolbarHeight, streamingPlayerHeight) {
        if (isStreamingVisible) streamingPlayerHeight else toolbarHeight
    }
    // Bottom margin is medium spacing plus the caller's margin; it is reused by all three content
    // layers.
    val contentContainerMarginBottom = remember(containerMarginBottom) { padding + containerMarginBottom }
    val paddingValues = remember(toolbarContentHeight, contentContainerMarginBottom) {
        PaddingValues(top = toolbarContentHeight, bottom = contentContainerMarginBottom)
    }
    // Whole Dp units of how far the expanded content may be shifted up; saved across recreation,
    // and 0 means not yet measured.
    val howMuchCanScrollUpDp = rememberSaveable { mutableStateOf(0) }
    val toolbarState = scaffoldState.toolbarState
    // Scroll range of the toolbar as max minus min height, each converted from pixels with pxToDp.
    val toolbarScrollableHeight = toolbarState.maxHeight.pxToDp() - toolbarState.minHeight.pxToDp()

    // IntrinsicSize.Max makes the Box as tall as its tallest child's intrinsic height, which is
    // set by the invisible expanded copy.
    Box(
        modifier = Modifier.height(IntrinsicSize.Max)
    ) {
        // Drawn first so every other layer sits on top of the background.
        MatchHeaderBackground(backgroundResId)

        // invisible component, only reports the collapsed height
        MatchHeaderCollapsedComponent(
            modifier = Modifier.alpha(alpha = 0f),
            padding = paddingValues,
            matchUnitData = matchHeaderModel.matchUnitDataModel,
            isStreamingVisible = isStreamingVisible,
            onHeightMeasured = { collapsedContentHeight ->
                val finalCollapsedHeight =
                    (if (isStreamingVisible) streamingPlayerHeight else toolbarHeight) + collapsedContentHeight
                onCollapsedHeightMeasured(finalCollapsedHeight)
            }
        )

        // expanded component - match info, match unit, key events
        MatchHeaderExpandedComponent(
            modifier = Modifier
                .statusBarsPadding()
                .offset(
                    y = (toolbarContentHeight - toolbarScrollableHeight.dp)
                        .coerceIn(
                            minimumValue = toolbarContentHeight - howMuchCanScrollUpDp.value.dp,
                            maximumValue = toolbarContentHeight
                        )
                )
                .padding(bottom = contentContainerMarginBottom),
            toolbarState = toolbarState,
            matchHeaderModel = matchHeaderModel,
            onPlayerClicked = onPlayerClicked,
            onHeightChanged = { expandedContentHeight ->
                val collapsingOffset = if (isStreamingVisible) 4 else 16
                val finalExtraHeight = expandedContentHeight.value + collapsingOffset
                if (howMuchCanScrollUpDp.value == 0 || finalExtraHeight > howMuchCanScrollUpDp.value) {
                    // The value is set on the first report and afterwards only grows; it is the
                    // expanded height plus 4 with streaming or 16 without, e.g. 141 + 16 = 157.
                    // The visible content's y offset is contentHeight minus scroll range, kept
                    // between contentHeight minus this value and contentHeight: with 56.dp, range
                    // 300 and value 200, -244 is raised to -144.
                    howMuchCanScrollUpDp.value = finalExtraHeight.toInt()
                }
            }
        )

        // invisible copy that gives the box its full expanded height
        MatchHeaderExpandedComponent(
            modifier = Modifier
                .statusBarsPadding()
                .alpha(alpha = 0f)
                .padding(top = toolbarContentHeight, bottom = contentContainerMarginBottom),
            toolbarState = toolbarState,
            matchHeaderModel = matchHeaderModel,
            onPlayerClicked = onPlayerClicked
        )

        // Pager only when a streaming model exists; it always starts on page 0, spans the smallest
        // screen width and gets the back and bell callbacks itself, and reported positions are
        // widened to Long before being passed up.
        streamingUiModel?.let {
            MatchHeaderVideoPager(
                streamingUiModel = it,
                initialPage = 0,
                width = screenWidth.dp,
                offset = toolbarHeight,
                iconRes = matchHeaderModel.bellIconResId,
                onBackPressed = onBackPressed,
                onBellIconPressed = onBellIconPressed,
                onVisitAdvertiserClicked = onVisitAdvertiserClicked,
                onLoginButtonClicked = onLoginButtonClicked,
                onVideoPositionChanged = { position -> onVideoPositionChanged(position.toLong()) },
                onPagerPageChanged = onPagerPageChanged,
                onLiveStreamStateChanged = onLiveStreamStateChanged
            )
        }

        // toolbar is shown for YouTube streams or when there is no streaming
        if (matchHeaderModel.hasYoutubeStream || !isStreamingVisible) {
            // Drawn last so it lies above the other layers; it appears with a YouTube stream or
            // with no streaming at all, while for other streams the pager above handles back and
            // bell presses.
            MatchHeaderToolbar(
                toolbarHeight,
                bellIconResId = matchHeaderModel.bellIconResId,
                onBackPressed = onBackPressed,
                onBellIconPressed = onBellIconPressed
            )
        }
    }
}
