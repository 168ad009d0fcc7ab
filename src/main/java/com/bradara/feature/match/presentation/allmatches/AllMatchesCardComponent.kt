/*
 * Renders a card of matches split into date-labelled tabs over a horizontally swiping pager.
 * AllMatchesCardComponent creates the pager state from data.selectedPage and reports page changes
 * back through onSelectedPage. It can show a label row and a round title, then hands the same
 * pager state to AllMatchesPagerComponent, which draws a tab row tied to that state followed by
 * the pager in Pages. Pages gives every pager page the height of the currently selected page, and
 * Page stacks each match above a divider. The card ends with a button that invokes
 * data.navigateToDrawButtonClick.
 */
package com.bradara.feature.match.presentation.allmatches

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.MatchCtaButton
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponent
import com.bradara.uel.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AllMatchesCardComponent(
    modifier: Modifier = Modifier,
    data: AllMatchesCardUiModel,
    onSelectedPage: (AllMatchesCardUiModel, Int) -> Unit,
    iconRes: Int,
    showLabel: Boolean = false,
    showTitle: Boolean = false,
) {
    // The initial page is read only when the remembered state is first created, so a later change
    // to data.selectedPage does not move the pager by itself.
    val pagerState = rememberPagerState(initialPage = data.selectedPage)

    // The effect restarts whenever the current page changes, including changes from swipes and tab
    // taps.
    LaunchedEffect(pagerState.currentPage) {
        // The guard skips the callback when the model already holds this page, as on first
        // composition. Example: selectedPage is 0 and the user swipes to page 2, so
        // onSelectedPage(data, 2) is called.
        if (data.selectedPage != pagerState.currentPage)
            onSelectedPage(data, pagerState.currentPage)
    }

    Column(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.corners.medium))
            .background(UefaTheme.colors.background.card),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showLabel) {
            // The label row appears only when showLabel is true and drawTitle is non-null;
            // otherwise nothing is drawn here.
            data.drawTitle?.let { label ->
                Row(
                    modifier = Modifier.padding(
                        top = 8.dp,
                        start = 8.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = rememberAsyncImagePainter(
                            model = if (iconRes == 0) R.drawable.ic_badge_fill else iconRes
                        ),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = label,
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.caption
                    )
                }
            }
        }
        if (showTitle) {
            Text(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.medium,
                    top = UefaTheme.sizes.spacing.medium,
                    bottom = 3.dp
                ),
                text = data.roundTitle,
                color = UefaTheme.colors.content.primary,
                style = UefaTheme.typography.title.copy(
                    fontWeight = FontWeight.Bold,
                )
            )
        }
        // The tab row and the pager share this pagerState, so a tap or a swipe updates both of
        // them.
        AllMatchesPagerComponent(data, pagerState)
        MatchCtaButton(
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.medium),
            text = stringResource(R.string.core_lib_all_matches_view_all),
            onClick = {
                data.navigateToDrawButtonClick.invoke()
            }
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AllMatchesPagerComponent(
    data: AllMatchesCardUiModel,
    pagerState: PagerState,
) {
    val scope = rememberCoroutineScope()
    // The selected tab follows pagerState.currentPage. The indicator uses pagerTabIndicatorOffset,
    // so it tracks the pager's scroll position and slides with a swipe.
    TabRow(
        modifier = Modifier.height(40.dp).fillMaxWidth(),
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .pagerTabIndicatorOffset(pagerState, tabPositions)
                    .clip(RoundedCornerShape(UefaTheme.sizes.corners.medium))
                    .padding(
                        start = UefaTheme.sizes.spacing.medium,
                        end = UefaTheme.sizes.spacing.medium
                    ),
                height = 3.dp,
                color = UefaTheme.colors.brand.accent,
            )
        },
        divider = {}
    ) {
        // There is one tab per page, and its index matches the pager page index, so a tap can
        // scroll straight to that page.
        data.pages.forEachIndexed { index, page ->
            val selected = pagerState.currentPage == index
            Tab(
                selected = selected,
                onClick = {
                    scope.launch {
                        // animateScrollToPage is a suspend call, so it runs in the
                        // composition-bound scope created above.
                        pagerState.animateScrollToPage(index)
                    }
                },
                selectedContentColor = UefaTheme.colors.brand.accent,
                unselectedContentColor = UefaTheme.colors.content.primary,
                text = {
                    Text(
                        text = page.date.resolveComposable(),
                        color = if (selected) UefaTheme.colors.brand.accent else UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.tabLabel
                    )
                }
            )
        }
    }
    Divider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = UefaTheme.colors.content.divider
    )
    // The pager gets the same page list the tabs were built from, so tab and page counts match.
    Pages(pagerState, data.pages)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun Pages(
    pagerState: PagerState,
    pages: List<AllMatchesPage>
) {
    // When pages is empty, the count is zero and no page content is composed, so the index lookups
    // below never run on an empty list.
    HorizontalPager(
        count = pages.size,
        state = pagerState,
        modifier = Modifier.wrapContentHeight(),
        verticalAlignment = Alignment.Top
    ) { page ->
        // The pager takes the height of the current page; every page is placed within that height.
        SubcomposeLayout { constraints ->
            val placeables = subcompose(pagerState.currentPage) {
                // This measures the current page's matches under the slot key currentPage, with
                // unbounded height, to find their natural height.
                Page(pages[pagerState.currentPage].matches)
            }.map { it.measure(constraints.copy(maxHeight = Int.MAX_VALUE)) }
            // The "real" prefix keeps this slot apart from the integer key above, so both can
            // compose the same page without sharing a slot.
            val realPlaceAble = subcompose("real$page") {
                Page(pages[page].matches)
            }.map { it.measure(constraints.copy(maxHeight = Int.MAX_VALUE)) }
            // The height falls back to 0 when nothing was emitted. Example: if the current page
            // measures 600px and a neighbour 400px, the neighbour gets a 600px slot with empty
            // space below it.
            val height = placeables.firstOrNull()?.height ?: 0
            layout(constraints.maxWidth, height) {
                // The page content is placed at the top-left, so a shorter page leaves space only
                // at the bottom and a taller one extends past the slot.
                realPlaceAble.firstOrNull()?.place(0, 0)
            }
        }
    }
}

@Composable
fun Page(list: List<MatchUnitUiModel>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every match, including the last, is followed by an inset divider.
        list.forEach {
            MatchUnitSizeMVerticalComponent(modifier = Modifier, data = it)
            Divider(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
                color = UefaTheme.colors.content.divider,
            )
        }
    }
}
