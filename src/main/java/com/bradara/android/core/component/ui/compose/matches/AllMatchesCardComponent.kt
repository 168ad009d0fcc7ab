/*
 * Renders a card of matches split into pages, shown as a scrollable row of date tabs above a
 * horizontal pager. The card collects the view model's state and draws nothing while that state is
 * null. It creates one pager state from the stored page index and hands it to the pager
 * composable, so the tabs, the indicator and the pages all follow the same current page. When a
 * swipe or tab tap changes that page, the card reports it back through selectPage. A footer row
 * calls the model's openMatchesScreen callback.
 */
package com.bradara.android.core.component.ui.compose.matches

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.card.article.brandInteractionColor
import com.bradara.android.core.component.ui.card.article.spacingM
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.audio.elevation01Color
import com.bradara.android.core.component.ui.compose.audio.text01Color
import com.bradara.android.core.component.ui.compose.match.MatchUnitSizeMComponent
import com.bradara.android.core.component.ui.compose.match.data.MatchUnitData
import com.bradara.feature.core.panenka.compose.UefaTheme

import kotlinx.coroutines.launch

@ExperimentalPagerApi
@Composable
fun AllMatchesCardComponent(
    modifier: Modifier = Modifier,
    @DrawableRes logoDrawableId: Int,
    displayCompetitionHeader: Boolean = false,
    allMatchesCardViewModel: AllMatchesCardViewModel
) {
    // collectAsState recomposes the card on each new state; a null value renders nothing at all,
    // header and footer included.
    allMatchesCardViewModel.state.collectAsState().value?.let { data ->
        val selectedPageIndex = data.pageIndex
        // The initial page is applied only when the pager state is first created, so the pager
        // then keeps its own position across recompositions rather than following later pageIndex
        // values.
        val pagerState = rememberPagerState(initialPage = selectedPageIndex)

        // The effect is composed only while the pager and the model disagree, and it relaunches
        // whenever currentPage changes. For example, with the model at 0 and a swipe to page 2,
        // selectPage(2) runs; once the model emits pageIndex 2 the condition turns false and the
        // effect leaves composition.
        if (selectedPageIndex != pagerState.currentPage) {
            LaunchedEffect(pagerState.currentPage) {
                allMatchesCardViewModel.selectPage(pagerState.currentPage)
            }
        }
        // animateContentSize over 200 ms smooths the height change when pages hold different
        // numbers of matches.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = easing
                    )
                )
                .clip(RoundedCornerShape(4.dp))
                .background(color = UefaTheme.elevation01Color)
        ) {
            // The header needs both the flag and a non-null label; if either is missing, the card
            // starts directly with the title.
            if (displayCompetitionHeader && data.competitionLabel != null) {
                Row(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A logo id of 0, which is never a valid Android resource id, falls back to
                    // the generic badge drawable.
                    Image(
                        painter = rememberCoilPainter(
                            request = if (logoDrawableId != 0) logoDrawableId else R.drawable.ic_badge_fill
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = data.competitionLabel,
                        color = UefaTheme.text01Color,
                        style = UefaTheme.typography.xs_110_SystemSemi
                    )
                }
            }
            // The title keeps the large bold style's size but overrides its weight to W500.
            Text(
                text = data.title,
                modifier = Modifier.padding(
                    start = UefaTheme.spacingM,
                    top = UefaTheme.spacingM,
                    bottom = 3.dp
                ),
                color = UefaTheme.text01Color,
                style = UefaTheme.typography.l_110_SystemBold
                    .copy(fontWeight = FontWeight.W500)
            )
            AllMatchesPagerComponent(
                data = data,
                pagerState = pagerState
            )
            // The whole footer row, text and arrow together, is the tap target for opening the
            // full matches screen.
            Row(
                modifier = Modifier
                    .clickable {
                        data.openMatchesScreen.invoke()
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.core_lib_all_matches_view_all),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 13.5.dp,
                        bottom = 17.5.dp
                    ),
                    color = UefaTheme.brandInteractionColor,
                    style = UefaTheme.typography.s_130_SystemSemi
                )
                Spacer(modifier = Modifier.width(9.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 18.dp, end = 16.dp, bottom = 22.dp),
                    tint = UefaTheme.brandInteractionColor
                )
            }
        }
    }
}

/**
 * Draws the date tabs, a full-width divider and the pager. The caller's pagerState is shared by
 * all three, so the tab selection, the indicator position and the visible page never track
 * separate indices.
 */
@ExperimentalPagerApi
@Composable
fun AllMatchesPagerComponent(
    data: AllMatchesDataModel,
    pagerState: PagerState
) {
    // This scope is tied to the composition and lets a tab click call the suspending scrollToPage.
    val coroutineScope = rememberCoroutineScope()
    val selectedTabIndex = pagerState.currentPage

    // pagerTabIndicatorOffset moves the indicator with the pager's scroll offset, so it slides
    // between tabs during a swipe. The built-in divider is empty because a separate Divider is
    // drawn below.
    ScrollableTabRow(
        backgroundColor = Color.Transparent,
        selectedTabIndex = selectedTabIndex,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                height = 3.dp,
                modifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .clip(RoundedCornerShape(1.5.dp)),
                color = UefaTheme.brandInteractionColor
            )
        },
        divider = {},
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
    ) {
        // Tab n maps to pager page n, labelled with that page's dateString.
        data.pages.forEachIndexed { index, page ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // scrollToPage jumps without animation. The resulting currentPage change
                        // is what triggers selectPage in the card.
                        pagerState.scrollToPage(index)
                    }
                },
                selectedContentColor = UefaTheme.brandInteractionColor,
                unselectedContentColor = UefaTheme.text01Color,
                text = {
                    Text(
                        text = page.dateString,
                        color = when {
                            // The label colour is set here from currentPage, on top of the tab's
                            // selected and unselected content colours.
                            pagerState.currentPage == index -> UefaTheme.colors.brand.interaction
                            else -> UefaTheme.colors.neutrals.text01
                        },
                        style = UefaTheme.typography.s_130_SystemSemi
                    )
                }
            )
        }
    }
    Divider(
        color = UefaTheme.colors.neutrals.ui01,
        thickness = 1.dp,
        modifier = Modifier.fillMaxWidth()
    )
    // The page count comes from data.pages, so it matches the tab count; a page with no matches
    // renders an empty column.
    HorizontalPager(
        count = data.pages.size,
        state = pagerState,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.wrapContentHeight()
    ) { pageIndex ->
        val page = data.pages[pageIndex]
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Each entry's key is dropped and matches appear in the collection's iteration order.
            // The click handler is wrapped in a lambda, so a null onMatchClick turns into a tap
            // that does nothing.
            page.matches.toList().forEach { (_, matchData) ->
                MatchUnitSizeMComponent(
                    Modifier,
                    MatchUnitData(
                        matchData.matchTeamData,
                        { context -> matchData.onMatchClick?.invoke(context) },
                        matchData.headerData,
                        matchData.footerData,
                        matchData.scoreData,
                        matchData.placementInformation
                    )
                )
                // A divider follows every match, the last one included, which separates the list
                // from the footer.
                Divider(
                    color = UefaTheme.colors.neutrals.ui01,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }
}
