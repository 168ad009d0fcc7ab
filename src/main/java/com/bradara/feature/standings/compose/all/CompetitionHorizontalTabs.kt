/*
 * Draws a fixed-height, full-width scrollable tab row with one tab per competition page, bound to
 * an Accompanist pager. The selected tab and the sliding indicator are both read from the pager
 * state, so swiping the pager moves them. Tapping a tab launches a coroutine that animates the
 * pager to that page. A page whose logo id is -1 shows text only, and that same -1 check decides
 * the row's edge padding and the indicator's start inset.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.bradara.android.core.component.ui.compose.base.CustomTab
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel

import kotlinx.coroutines.launch

/**
 * Composable component that displays a horizontal set of tabs for navigation between different competition pages.
 * It includes an animated visibility transition, handles layout, and integrates with a [PagerState].
 *
 * @param modifier The modifier to be applied to this composable.
 * @param pagerState The state of the pager associated with these tabs, used for synchronizing tab selection with page scrolling.
 * @param pages A list of [AllStandingsPageDataModel] objects, each representing a page/competition to be displayed as a tab.
 * @param alpha The alpha (transparency) value for the tab row's background color.
 *
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CompetitionHorizontalTabs(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pages: List<AllStandingsPageDataModel>,
    alpha: Float
) {
    // This scope follows the composition. Tab clicks use it because animateScrollToPage is a
    // suspend call and onClick is not.
    val scope = rememberCoroutineScope()
    val isVisible = remember { mutableStateOf(true) }
    // -1 marks a page with no logo. If even one page has a logo, the whole row gets the wider
    // 14.dp edge padding. An empty list gives false, so the padding is 8.dp.
    val isThereAnyLogo = pages.any { it.pageLogoResId != -1 }
    AnimatedVisibility(
        visible = isVisible.value,
        modifier = modifier,
    ) {
        // The indicator reads pages[pagerState.currentPage], so currentPage must be a valid index
        // into pages. The indicator's start inset is 2.dp under a tab with a logo and 8.dp under a
        // text-only tab, with 8.dp always at the end. The alpha argument replaces the alpha of the
        // theme's container colour rather than multiplying it. The empty divider lambda draws no
        // divider line.
        ScrollableTabRow(
            backgroundColor = UefaTheme.colors.tabsContainer.copy(alpha = alpha),
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            edgePadding = if (isThereAnyLogo) 14.dp else 8.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .pagerTabIndicatorOffset(
                            pagerState = pagerState,
                            tabPositions = tabPositions
                        )
                        .padding(
                            start = if (pages[pagerState.currentPage].pageLogoResId == -1) 8.dp else 2.dp,
                            end = 8.dp
                        )
                        .clip(RoundedCornerShape(UefaTheme.sizes.tabCorner)),
                    color = UefaTheme.colors.tabSelected
                )
            },
            divider = { }
        ) {
            // Each tab's position in the list is used as its pager page index, so pages must be in
            // the same order as the pager's pages.
            pages.forEachIndexed { index, pageDataModel ->
                val isSelected = pagerState.currentPage == index
                // CustomTab hands the chosen content colour to the text lambda as it. Unselected
                // tabs use the theme's unselected colour at 0.7 alpha.
                CustomTab(
                    selected = isSelected,
                    onClick = {
                        scope.launch {
                            // While this animation runs, currentPage changes, which recomposes the
                            // selection and the indicator.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.fillMaxHeight(),
                    text = {
                        Text(
                            text = pageDataModel.pageTitle,
                            color = it,
                            maxLines = 1,
                            style = UefaTheme.typography.tabTitle
                        )
                    },
                    icon = {
                        if (pageDataModel.pageLogoResId != -1) {
                            // Passing a null contentDescription marks the 20.dp logo as
                            // decorative, so only the tab title describes the tab.
                            Image(
                                painter = drawablePainter(data = pageDataModel.pageLogoResId),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                        }
                    },
                    selectedContentColor = UefaTheme.colors.tabSelected,
                    unselectedContentColor = UefaTheme.colors.tabUnselected.copy(alpha = 0.7f)
                )
            }
        }
    }
}
