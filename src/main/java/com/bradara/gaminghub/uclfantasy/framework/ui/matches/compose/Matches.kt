/*
 * Renders a swipeable list of fantasy matchday rounds, with a scrollable tab row on top and a
 * pager below, one vertical list of date headers and match cards per round. The selected tab index
 * and the pager's current page are kept in step in both directions: tab clicks animate the pager,
 * and a settled swipe updates the tab and reports the matchday. Each page records its own list
 * scroll state in a shared map. On first display, the selected page auto-scrolls once toward the
 * card group that holds a live match.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.compose

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchCard
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.Round
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.WindowType
import com.bradara.gaminghub.ui.shared.theme.ucl.theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Dummy Round data
val dummy = Round(
    title = "Matchday 1",
    matchDay = 1,
    matchCards = listOf(
        MatchCard.DateTimeCard("Tuesday 19 October"),
        MatchCard.GDMatchesCard(
            startTimeLabel = "Transfer window:20:00",
            windowType = WindowType.TRANSFER,
            matches = listOf(
                DUMMY_MATCH_ITEM, DUMMY_MATCH_ITEM, DUMMY_MATCH_ITEM,
            )
        ),
    )
)

/**
 * Shows one tab and one page per round, opening on the round whose matchDay equals
 * defaultSelectedMd. onMatchClick is forwarded to every match card, and onMatchTabChangeTrackEvent
 * receives the matchDay of each page the pager settles on.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MatchesPager(
    rounds: List<Round>,
    defaultSelectedMd: Int,
    onMatchClick: (MatchItemUiModel.MatchItem) -> Unit = { },
    onMatchTabChangeTrackEvent: (Int) -> Unit,
) {
    // Kept with rememberSaveable, so once the auto-scroll has run it is not repeated after
    // recreation while the saved state survives.
    var isScrolledToLatestGD by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on defaultSelectedMd, so a new default matchday resets the selection. indexOfFirst
    // yields -1 when no round has that matchDay.
    val selectedTabIndex =
        rememberSaveable(defaultSelectedMd) { mutableStateOf<Int>(
            rounds.indexOfFirst { it.matchDay == defaultSelectedMd }
        )}

    // The page count lambda reads rounds.size, so the pager follows the current list length.
    val pagerState = rememberPagerState(initialPage = selectedTabIndex.value, pageCount = { rounds.size })

    // List scroll state of each page
    val lazyScrollState = remember { HashMap<Int, LazyListState>() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.elevation.background),
        verticalArrangement = Arrangement.Top
    ) {

        ScrollableTabRow(
            // Our selected tab is our current page
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = Color.Transparent,
            contentColor = theme.colors.base.interaction,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // The indicator follows selectedTabIndex, not the pager's scroll offset,
                        // so it moves when the selection changes rather than tracking a swipe in
                        // progress.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.value])
                    }
                        .height(2.dp)
                        .background(theme.colors.base.interaction)
                )
            },
            tabs = {
                rounds.forEachIndexed { index, round ->

                    val isSelected = selectedTabIndex.value == index
                    // Our selected tab is highlighted
                    Tab(
                        selected = isSelected,
                        onClick = {
                            selectedTabIndex.value = index
                            coroutineScope.launch {
                                // The tab index is set before this animation starts, so the
                                // highlight changes immediately. The effect at the end of the
                                // column then confirms the index and fires the tracking event once
                                // the pager settles.
                                pagerState.animateScrollToPage(index)
                            }

                        },
                        modifier = Modifier.fillMaxWidth(),
                        text = {
                            Text(
                                text = round.title,
                                color = if (isSelected) theme.colors.base.interaction else theme.colors.neutral.text02,
                                style = if(isSelected) theme.typography.MB else theme.typography.MR
                            )
                        }
                    )
                }
            }
        )

        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 2,
            verticalAlignment = Alignment.Top,
            key = { rounds[it].matchDay } // Use a unique key for each page
        ) { index ->
            // Our content for the currently selected page
            val teams = rounds[index].matchCards

           // Each page composes its own remembered list state and stores it under its page index.
           // The effect below then looks it up by index to scroll that page's list.
           lazyScrollState[index] = rememberLazyListState()

            // Vertical scrolling UI for the pager
            LazyColumn(
                state = lazyScrollState.getValue(index),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Only date cards and group-day match cards are drawn. Any other card type
                // produces no content but still occupies an item slot.
                items(teams.size) { i ->
                    when (val item = teams[i]) {
                        is MatchCard.DateTimeCard -> {
                            DateItem(item.dateTimeString)
                        }

                        is MatchCard.GDMatchesCard -> {
                            MatchGDCard(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 4.dp, bottom = 20.dp),
                                gdMatchesCard = item,
                                onMatchClick = onMatchClick,
                            )
                        }

                        else -> {

                        }
                    }
                }
            }


            /**
             * This launch effect scrolls the list of the selected page to the item before the first GD card with a live match
             */
            if (!isScrolledToLatestGD) {
                LaunchedEffect(Unit) {
                    // With beyondViewportPageCount set to 2, neighbouring pages are composed too,
                    // so only the page matching the selected tab scrolls. The empty check also
                    // keeps the coerceIn range below from having a maximum below zero, which would
                    // throw.
                    if (teams.isEmpty() || index != selectedTabIndex.value) return@LaunchedEffect
                    delay(350)
                    // Finds the first group-day card with any match whose isLive equals 1. A card
                    // whose matches list is null counts as not live.
                    val latestGDCard = teams.firstOrNull { isLatestGDMatchday ->
                        isLatestGDMatchday is MatchCard.GDMatchesCard && isLatestGDMatchday.matches?.any {
                            it.match.isLive == 1
                        } == true
                    }
                    // Targets the item just before the live card, normally its date header. For
                    // example, a live card at index 3 scrolls to 2. With no live card,
                    // indexOf(null) gives -1, so the target is -2, which coerceIn raises to 0.
                    val groupMatchHeaderIndex = teams.indexOf(latestGDCard) - 1
                    val scrollIndex = groupMatchHeaderIndex.coerceIn(0, teams.size - 1)
                    Log.i("MATCH INDEX:", scrollIndex.toString())
                    lazyScrollState.getValue(index).animateScrollToItem(scrollIndex, 0)
                    // Setting the flag removes this effect from every page on the next
                    // composition, so the scroll happens at most once.
                    isScrolledToLatestGD = true
                }
            }

        }

        // Keyed on both the page and the scroll flag, so it reruns when a swipe ends. It also runs
        // on first composition, so the opening matchday is reported too.
        LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
            if (!pagerState.isScrollInProgress) {
                selectedTabIndex.value = pagerState.currentPage
                onMatchTabChangeTrackEvent(rounds[pagerState.currentPage].matchDay)
            }
        }

    }

}

/**
 * Previews three rounds that share the same dummy cards. Matchday 1 is the default, so the first
 * tab starts selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
fun PreviewMatches() {
    MatchesPager(
        rounds = listOf(
            dummy,
            Round(title = "Matchday 2", matchDay = 2, matchCards = dummy.matchCards),
            Round(title = "Matchday 3", matchDay = 3, matchCards = dummy.matchCards),
        ),
        defaultSelectedMd = 1,
        onMatchTabChangeTrackEvent = {},
    )
}

/**
 * Sets the horizontal translation to the current page index plus its offset fraction. For example,
 * page 2 with a fraction of 0.3 gives a translationX of 2.3.
 */
private fun Modifier.slidingLineTransition(
    pagerState: PagerState,
    lineWidth: Float
) = graphicsLayer {
    val pageOffset = pagerState.currentPage
    translationX = pageOffset.toFloat() + pagerState.currentPageOffsetFraction
}
