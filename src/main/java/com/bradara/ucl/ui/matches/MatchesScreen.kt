/*
 * Renders a paged list of matches, draws, group headers and date separators that loads more pages
 * at either end, with header tabs, an optional sponsor bar and an error view above it.
 * MatchesScreen observes the view model's PagingState and shows either the error or ContentList.
 * ContentList turns the scroll position into prepend and append page requests, scrolls to an item
 * the view model asks to focus, and reports the top item back. Content lays out the LazyColumn and
 * its loading spinners, and ItemComponent picks a composable for each item type. The two
 * LazyListState extensions decide when a scroll has come near either end.
 */
package com.bradara.ucl.ui.matches

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.theme.compose.UefaUiResourcesProvider
import com.bradara.android.core.theme.compose.themeFromCompetitionId
import com.bradara.android.core.ui.matches.components.GroupHeaderComponent
import com.bradara.android.core.ui.matches.components.MatchItemComponent
import com.bradara.android.core.ui.matchesScreen.data.DateGroupHeader
import com.bradara.android.core.ui.matchesScreen.data.DrawItem
import com.bradara.android.core.ui.matchesScreen.data.HeaderItem
import com.bradara.android.core.ui.matchesScreen.data.Item
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.matchesScreen.data.MatchItem
import com.bradara.android.core.ui.matchesScreen.data.PagingState
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.ucl.R
import com.bradara.ucl.ui.matches.components.DateSeperatorItemComponent
import com.bradara.ucl.ui.matches.components.DrawCardViewComponent
import com.bradara.ucl.ui.matches.components.ErrorStatusComponent
import com.bradara.ucl.ui.matches.components.HeadersHorizontalRow
import com.bradara.ucl.ui.matches.components.SrpComponent
import com.bradara.ucl.ui.matches.components.StaticHeader
import com.bradara.ucl.ui.matchesScreen.MatchesScreenViewModel
import kotlin.math.roundToInt

/**
 * Fraction of the total item count used by hasReachedPrependThreshold; with 100 items, a prepend
 * is due once the first visible index is 15 or less.
 */
const val PREPEND_THRESHOLD = 0.15f

/**
 * Fraction used by hasreachedAppendThreshold; with 100 items, an append is due once the last
 * visible index is 85 or more.
 */
const val APPEND_THRESHOLD = 0.85f

/**
 * Fraction of the box's maximum height used as bottom content padding; an 800dp tall box gives
 * 720dp of padding.
 */
const val BOTTOM_OFFSET = 0.9f

/**
 * Hides all list rows during the initial load and overlays up to three spinners: centered for the
 * initial load, top for a prepend and bottom for an append.
 */
@Composable
private fun Content(
    state: LazyListState,
    items: List<Item>,
    themeProvider: ThemeProvider,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    initialLoadingState: LoadingState,
    prependLoadingState: LoadingState,
    appendLoadingState: LoadingState
) {

    // BoxWithConstraints supplies the maxHeight used for the bottom padding and lets the spinners
    // be aligned on top of the list.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
    ) {
        LazyColumn(
            modifier = Modifier
                .background(color = UefaTheme.colors.elevation.background)
                .fillMaxHeight()
                .fillMaxWidth(),
            state = state,
            // large bottom padding lets the last items scroll up to the top
            contentPadding = PaddingValues(start = UefaTheme.dimensions.spacingM, top = 50.dp, end = UefaTheme.dimensions.spacingM, bottom = this.maxHeight * BOTTOM_OFFSET)
        ) {
            // During the initial load the list stays empty, so only the centered spinner shows.
            if (initialLoadingState != LoadingState.LOADING) {
                // Keying rows by hashCode lets the LazyColumn keep the same item in view when a
                // page is inserted above it. A divider is drawn only when the next item is a
                // MatchItem, so the last row never gets one.
                itemsIndexed(
                    items = items,
                    key = { _, item -> item.hashCode() }
                ) { index, item ->
                    ItemComponent(
                        item = item,
                        themeProvider = themeProvider,
                        shouldDrawDivider = items.getOrNull(index + 1) is MatchItem,
                        uiResources = uiResources
                    )
                }
            }
        }

        if (initialLoadingState == LoadingState.LOADING) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        // The edge spinners appear only when the initial load is IDLE, so they never show together
        // with the centered one.
        if (prependLoadingState == LoadingState.LOADING && initialLoadingState == LoadingState.IDLE) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                color = Color.White
            )
        }

        if (appendLoadingState == LoadingState.LOADING && initialLoadingState == LoadingState.IDLE) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = Color.White
            )
        }
    }
}

@Composable
fun ContentList(
    vm: MatchesScreenViewModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
) {
    // The default PagingState gives the screen an empty list and idle states until the LiveData
    // first emits.
    val data = vm.data.observeAsState(PagingState())

    val item = data.value?.itemToFocus
    val state = rememberLazyListState()
    // The same 50dp as the list's top padding, converted to whole pixels and passed as the scroll
    // offset for a focused item.
    val topOffset = with(LocalDensity.current) { 50.dp.toPx().roundToInt() }
    if (item != null) {
        // The scroll runs only if the focused item is in the current list. The effect is keyed on
        // the item, and clearing it afterwards stops the scroll from repeating on later
        // recompositions.
        val index = data.value.items.indexOf(item)
        if (index > -1) {
            LaunchedEffect(item) {
                state.scrollToItem(index, topOffset)
                vm.nullifyItemToFocus()
            }
        }
    }

    // This is checked on each recomposition. Keying the effect on the item count means one request
    // per list size: after a page arrives and the size changes, another request can fire if the
    // list is still near the top. The first item is the anchor for the page before it.
    if (state.hasReachedPrependThreshold(PREPEND_THRESHOLD)) {
        LaunchedEffect(data.value.items.size) {
            data.value.items.firstOrNull()?.let {
                vm.prependPage(it)
            }
        }
    }

    // This mirrors the prepend check, using the last item as the anchor for the next page.
    if (state.hasreachedAppendThreshold(APPEND_THRESHOLD)) {
        LaunchedEffect(data.value.items.size) {
            data.value.items.lastOrNull()?.let {
                vm.appendPage(it)
            }
        }
    }

    Content(
        state = state,
        items = data.value.items,
        themeProvider = themeProvider,
        uiResources = uiResources,
        initialLoadingState = data.value.initialLoadingState,
        prependLoadingState = data.value.prependLoadingState,
        appendLoadingState = data.value.appendLoadingState
    )

    // reports the item at the top of the list whenever the visible items change
    LaunchedEffect(state.layoutInfo.visibleItemsInfo.joinToString { it.index.toString() }) {
        // No focus is reported until the view model marks the initial scroll complete.
        if (data.value.scrolledInitialComplete) {
            // A visible item with a non-negative offset only gates the call; the item reported is
            // the one at firstVisibleItemIndex.
            state.layoutInfo.visibleItemsInfo.firstOrNull { it.offset >= 0 }?.let {
                data.value.items.getOrNull(state.firstVisibleItemIndex)?.let {
                    vm.onItemFocused(it)
                }
            }
        }
    }
}

/**
 * Chooses the composable for each item subtype; any other Item subtype renders nothing.
 */
@Composable
internal fun ItemComponent(
    item: Item,
    themeProvider: ThemeProvider,
    shouldDrawDivider: Boolean,
    uiResources: UefaUiResourcesProvider<CoreUiResources>
) {
    if (item is MatchItem) {
        // A non-null lookLikeCompetitionId overrides the match's own competition when picking its
        // theme.
        val theme = themeProvider.themeFromCompetitionId(
            competitionId = item.lookLikeCompetitionId ?: item.competitionId
        )

        MatchItemComponent(
            theme = theme,
            item = item,
            shouldDrawDivider = shouldDrawDivider
        )
    } else if (item is DrawItem) {

        // The theme, the UI resources and the label's logo all come from the draw's competitionId,
        // and the label is active when shouldShowCompetition is set.
        DrawCardViewComponent(
            drawWrapper = item.drawWrapper,
            theme = themeProvider.themeFromCompetitionId(
                competitionId = item.competitionId
            ),
            uiResources = uiResources.forThemeIdentifier(
                themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(item.competitionId)
            ),
            model = CompetitionLabelViewModel(
                competitionLogo = uiResources.forThemeIdentifier(
                    themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(item.competitionId)
                ).competitionLogoId(),
                competitionName = item.competitionLabel,
                isActive = item.shouldShowCompetition
            )
        )

    } else if (item is HeaderItem) {

        // The logo comes from the competition's UI resources, and ic_badge_fill is passed as the
        // default drawable.
        GroupHeaderComponent(
            theme = themeProvider.themeFromCompetitionId(item.competitionId),
            item = item,
            logoDrawableId =
            uiResources.forThemeIdentifier(
                themeProvider.themeIdentifierProvider().themeIdentifiersForCompetitionId(
                    item.competitionId
                )
            ).competitionLogoId(),
            defaultDrawableId = R.drawable.ic_badge_fill
        )
    } else if (item is DateGroupHeader) {
        DateSeperatorItemComponent(item = item)
    }

}

/**
 * Stacks the static header, the header tabs, an optional sponsor bar, and then either the error
 * view or the paged list.
 */
@Composable
fun MatchesScreen(
    vm: MatchesScreenViewModel,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    themeProvider: ThemeProvider,
    sponsorBarViewModel: SponsorBarViewModel?

) {
    // This observes the same LiveData as ContentList, for headers, selection and error.
    val state = vm.data.observeAsState(PagingState())

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        StaticHeader(competitionHeaderBackgroundId = uiResources.forCurrentTheme().matchesHeaderBackgroundId())

        HeadersHorizontalRow(
            modifier = Modifier.background(UefaTheme.colors.elevation.elevation01),
            headers = state.value.headers,
            selectedHeaderIndex = state.value.selectedHeaderIndex,
            onHeaderClicked = { header ->
                vm.onHeaderClicked(header)
            }
        )

        // The sponsor bar fades in over 300ms after a 600ms delay, once headers are present; with
        // a null sponsorBarViewModel the area stays empty.
        AnimatedVisibility(
            modifier = Modifier.background(UefaTheme.colors.elevation.background),
            visible = state.value.headers.isNotEmpty(),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 600,
                    easing = easing
                )
            )
        ) {

            sponsorBarViewModel?.let {
                SrpComponent(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(Color.Green.copy(0.5f)),
                    sponsorBarViewModel = sponsorBarViewModel
                )
            }
        }

        // A non-null error replaces the list entirely; otherwise run shows ContentList.
        state.value.error?.let {
            ErrorStatusComponent(it)
        } ?: run {
            ContentList(vm, uiResources, themeProvider)
        }
    }
}

/**
 * This is true only while a scroll is in progress. With 40 items and a threshold of 0.15, the
 * limit is 6, so a first visible index of 6 or less matches. With no visible items the index falls
 * back to 0, which meets any limit.
 */
fun LazyListState.hasReachedPrependThreshold(threshold: Float): Boolean =
    isScrollInProgress && true == (
        (
            layoutInfo.visibleItemsInfo.firstOrNull()
                ?.index ?: 0
            ) <= (layoutInfo.totalItemsCount * threshold).toInt()
        )

/**
 * With 40 items and 0.85, the limit is 34, so a last visible index of 34 or more matches. With no
 * visible items the index falls back to 0, which matches only when the limit is 0, for example
 * with an empty list.
 */
fun LazyListState.hasreachedAppendThreshold(threshold: Float): Boolean =
    isScrollInProgress && true == (
        (
            layoutInfo.visibleItemsInfo.lastOrNull()
                ?.index
                ?: 0
            ) >= (layoutInfo.totalItemsCount * threshold).toInt()
        )
