/*
 * Renders a paged list of fixtures and results from the view model's uiState. The top-level
 * composable shows an error status when state.error is set; otherwise it shows ContentList, which
 * scrolls to a focused item, reports the first visible item and hands layout to Content. Content
 * stacks a horizontal date-header row, an optional sponsor bar and a LazyColumn whose rows
 * ItemComponent draws by item type. The scroll position goes back through
 * saveFirstVisibleItemIndex, so a newly created list state starts at the saved index. Reaching the
 * first or last row requests prependPage or appendPage, and three loading flags decide where a
 * progress indicator appears.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponent
import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData
import com.bradara.android.core.component.ui.compose.suspended.SuspendedTeamMessageComponent
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.LocalTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.DrawCardComponent
import com.bradara.android.core.ui.matchesScreen.data.LoadingState.IDLE
import com.bradara.android.core.ui.matchesScreen.data.LoadingState.LOADING
import com.bradara.feature.match.ui.match.DateSeperatorItemComponent
import com.bradara.feature.match.ui.match.HeadersHorizontalRow
import com.bradara.feature.match.ui.match.data.AdItem
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.feature.match.ui.match.data.MessageItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.GroupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemComponent
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.math.roundToInt

@Composable
internal fun FixturesAndResultsScreenComponent(
    vm: IFixturesAndResultsViewModel,
    onSuspendedTeamClicked: (SuspendedTeamInfo, String) -> Unit,
    onDrawCardClicked: (String, DrawUIState, String) -> Unit
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
    // resumes it afterwards.
    val state by vm.uiState.collectAsStateWithLifecycle()
    // The saved index is only the starting position when the list state is first created; later
    // changes to state.firstVisibleItemIndex do not move an existing list.
    val listState = rememberLazyListState(state.firstVisibleItemIndex)
    // Both values are wrapped in remembered derivedStateOf objects, so the same derived instances
    // survive recomposition and the effect below reads current values.
    val firstVisibleIndexState = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val savedIndexState = remember { derivedStateOf { state.firstVisibleItemIndex } }
    // Keyed on both indices, so it reruns when either the scroll position or the saved index
    // changes. It only calls saveFirstVisibleItemIndex when they differ.
    LaunchedEffect(savedIndexState.value, firstVisibleIndexState.value) {
        // Example: the user scrolls to row 7 while the saved index is 3, so 7 is saved; when the
        // state then emits 7, the effect reruns with equal values and saves nothing.
        if (savedIndexState.value != firstVisibleIndexState.value) {
            vm.saveFirstVisibleItemIndex(firstVisibleIndexState.value)
        }
    }
    // Only an HttpException contributes a status code; any other error passes null to
    // ErrorStatusComponent.
    state.error?.let { error ->
        ErrorStatusComponent((error as? HttpException)?.code())
    } ?: ContentList(
        vm = vm,
        state = listState,
        onSuspendedTeamClicked = onSuspendedTeamClicked,
        onDrawCardClicked = onDrawCardClicked
    )
}

@Composable
fun ContentList(
    vm: IFixturesAndResultsViewModel,
    state: LazyListState,
    onSuspendedTeamClicked: (SuspendedTeamInfo, String) -> Unit,
    onDrawCardClicked: (String, DrawUIState, String) -> Unit,
) {
    // ContentList collects uiState itself instead of receiving the state its caller already
    // collected.
    val pagingState by vm.uiState.collectAsStateWithLifecycle()
    val selectedItem = pagingState.itemToFocus
    // Converts 50dp to whole pixels using the current density, the same 50dp used as the list's
    // top content padding; at density 2.625 this gives 131.25, rounded to 131.
    val scrollOffset = with(LocalDensity.current) { 50.dp.toPx() }.roundToInt()
    val scope = rememberCoroutineScope()
    // Scrolls the list to the selected item
    selectedItem?.apply {
        // indexOf matches by equality and returns -1 when the focused item is not among the loaded
        // items, in which case nothing scrolls.
        val index = pagingState.items.indexOf(this)
        if (index > -1) {
            // Keyed on the index, the scroll runs once for each distinct position; when the index
            // changes, or the focused item is cleared or no longer found and the effect leaves
            // composition, onDispose calls vm.refresh().
            DisposableEffect(index) {
                // scrollToItem suspends, so it runs in the remembered coroutine scope rather than
                // in the effect body.
                scope.launch { state.scrollToItem(index, scrollOffset) }
                onDispose {
                    vm.refresh()
                }
            }
        }
    }

    Content(
        vm,
        state,
        pagingState,
        onSuspendedTeamClicked,
        onDrawCardClicked
    )
    val firstVisibleItemIndex by remember { derivedStateOf { state.firstVisibleItemIndex } }
    LaunchedEffect(firstVisibleItemIndex) {
        // Proceeds only once the layout reports at least one visible item with a non-negative
        // index.
        state.layoutInfo.visibleItemsInfo.firstOrNull { it.index >= 0 }?.let {
            // getOrNull skips the call when the scroll index is past the loaded items; otherwise
            // the item at the first visible index is passed to onItemLongClick on each change of
            // that index.
            pagingState.items.getOrNull(firstVisibleItemIndex)?.apply { vm.onItemLongClick(this) }
        }
    }
}

@Composable
private fun Content(
    viewModel: IFixturesAndResultsViewModel,
    listState: LazyListState,
    state: MatchesPagingState,
    onSuspendedTeamClicked: (SuspendedTeamInfo, String) -> Unit,
    onDrawCardClicked: (String, DrawUIState, String) -> Unit
) {
    // The header row gets its own scroll state, independent of the match list's state.
    val headersListState = rememberLazyListState()
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // The click handler casts every clicked header to Header.DateHeader, so dateHeaders is
        // expected to hold only that type; any other type makes the cast throw.
        HeadersHorizontalRow(
            modifier = Modifier.background(UefaTheme.colors.background.secondary, RectangleShape),
            state = headersListState,
            headers = state.dateHeaders,
            selectedIndex = state.selectedHeaderIndex,
            onHeaderClicked = { viewModel.onHeaderClicked(it as Header.DateHeader) }
        )
        state.sponsorConfig?.run {
            // Color strings go through android.graphics.Color.parseColor, which throws on an
            // unparseable value; null colours stay null, and a null result from createOrNull means
            // no sponsor bar is shown.
            ConfigSponsorBarComponentData.createOrNull(label, regular?.let(android.graphics.Color::parseColor), background?.let(android.graphics.Color::parseColor), imageUrl, sectionName)
        }?.let {
            // The bar becomes visible only once date headers exist, then fades in over 300 ms
            // after a 600 ms delay.
            AnimatedVisibility(
                visible = state.dateHeaders.isNotEmpty(),
                modifier = Modifier
                    .background(UefaTheme.colors.background.primary, RectangleShape),
                enter = fadeIn(animationSpec = tween(300, easing = easing, delayMillis = 600))
            ) {
                SponsorBarComponent(it)
            }
        }
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(fraction = 1f)
        ) {
            // Bottom padding is 90% of the available height, for example 720dp for an 800dp box,
            // which lets rows near the end scroll up towards the top.
            LazyColumn(
                modifier = Modifier
                    .background(color = UefaTheme.colors.background.primary, shape = RectangleShape)
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    start = UefaTheme.sizes.padding.margin,
                    top = 50.dp,
                    end = UefaTheme.sizes.padding.margin,
                    bottom = maxHeight * 0.9f
                )
            ) {
                // While the initial load runs, no rows are emitted and only the centred spinner
                // below is shown.
                if (state.initialLoadingState != LOADING) {
                    // Lazy list keys must be unique, so the items in one list are expected to have
                    // distinct hash codes.
                    itemsIndexed(
                        state.items,
                        key = { _: Int, item: Item -> item.hashCode() }
                    ) { index, item ->
                        val matchItemFollowedByIndex = index + 1
                        // True when the next item is a MatchItem; for items [Header, Match, Match]
                        // it is true at index 0 and 1 and false at 2, where getOrNull returns
                        // null.
                        val hasMatchItemFollowedBy = remember(index, item, state.items) {
                            state.items.getOrNull(matchItemFollowedByIndex) is MatchItem
                        }
                        ItemComponent(
                            item = item,
                            index = index,
                            selected = hasMatchItemFollowedBy,
                            showSpacer = index == 0,
                            onSuspendedTeamClicked = onSuspendedTeamClicked,
                            onDrawCardClicked = onDrawCardClicked,
                            onDateClicked = { competitionId -> viewModel.isFavourite(competitionId) },
                        )
                        // Notifies the view model when the first or the last item is shown
                        if (state.items.isNotEmpty()) {
                            // The first row requests a prepend with itself as the anchor, and the
                            // effect reruns whenever prependLoadingState changes to a value other
                            // than LOADING.
                            if (index == 0 && state.prependLoadingState != LOADING) {
                                LaunchedEffect(index, state.prependLoadingState) { viewModel.prependPage(item) }
                            } else if (index >= state.items.lastIndex && state.appendLoadingState != LOADING) {
                                // Keying on the list size makes the new last row request another
                                // append after each page arrives.
                                LaunchedEffect(index, state.items.size, state.appendLoadingState) { viewModel.appendPage(item) }
                            }
                        }
                    }
                }
            }
            if (state.initialLoadingState == LOADING) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Unspecified
                )
            }
            // The edge spinners appear only when the initial load is IDLE, so they never show
            // together with the centred one.
            if (state.prependLoadingState == LOADING && state.initialLoadingState == IDLE) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = Color.Unspecified
                )
            }
            if (state.appendLoadingState == LOADING && state.initialLoadingState == IDLE) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = Color.Unspecified
                )
            }
        }
    }
}

@Composable
private fun ItemComponent(
    item: Item,
    index: Int,
    selected: Boolean,
    showSpacer: Boolean,
    onSuspendedTeamClicked: (SuspendedTeamInfo, String) -> Unit,
    onDrawCardClicked: (String, DrawUIState, String) -> Unit,
    onDateClicked: (value: String) -> Boolean,
) {
    when (item) {
        is MatchItem -> {
            // The spacer appears only when a match is the very first row of the list.
            if (showSpacer) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.padding.spacing))
            }
            // The flag computed from the following item is passed to MatchItemComponent as
            // isFullBleed.
            MatchItemComponent(
                theme = LocalTheme.current,
                item = item,
                isFullBleed = selected,
            )
        }
        is DrawItem -> {
            val modifier = Modifier.padding(vertical = UefaTheme.sizes.padding.spacing)
            // A click passes the draw card's id, its state and the item's competition id to the
            // screen-level callback.
            DrawCardComponent(
                modifier,
                item.competitionLabelUiModel,
                item.cardBackgroundImageId,
                item.drawCardData,
                onCardClick = {
                    onDrawCardClicked(item.drawCardData.id, item.drawCardData.state, item.competitionId)
                }
            )
        }
        is HeaderItem -> {
            // The header shows the item's own subtitle and competition badge setting; the list
            // position stands in for a round number when the subtitle is blank.
            GroupHeaderComponent(
                theme = LocalTheme.current,
                item = item,
                roundNumber = index,
                fallbackRound = index,
                selected = false,
            )
        }
        is MessageItem -> {
            // The callback is handed over unchanged, so the message component supplies both
            // arguments.
            SuspendedTeamMessageComponent(
                item.messageInfo,
                onClick = onSuspendedTeamClicked
            )
        }
        is DateGroupHeader -> {
            DateSeperatorItemComponent(item = item)
        }
        is AdItem -> {
            // Ads get a top margin equal to the theme's horizontal list margin.
            AdBannerComponent(
                Modifier.padding(top = UefaTheme.sizes.padding.margin),
                item.adViewModel
            )
        }
    }
}
