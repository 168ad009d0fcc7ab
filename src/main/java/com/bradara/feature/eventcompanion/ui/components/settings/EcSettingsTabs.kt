/*
 * Draws a scrollable tab row tied to a caller-owned PagerState. Each entry in pages becomes one
 * tab, and its list index is the pager page it opens. Tapping a tab animates the pager to that
 * page. The selection and indicator follow pagerState.currentPage, so swiping the pager moves them
 * too. Spacing depends on which pages carry a logo id.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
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
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.bradara.android.core.component.ui.compose.base.CustomTab
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import kotlinx.coroutines.launch

/**
 * Tabs for the settings page, used as a navigation between the available settings pages.
 *
 * Note: when any page has a logo, the edge padding of the tabs is 14.dp, otherwise 8.dp.
 * */
@Composable
fun EcSettingsTabs(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pages: List<EcSettingsPageUiState>
) {
    // The scope is tied to this composition, so a page animation it launched is cancelled if the
    // tabs leave composition.
    val coroutineScope = rememberCoroutineScope()
    // Kept across recompositions and starting as true, so the row is shown on first composition.
    val visible = remember { mutableStateOf(true) }
    // Recomputed only when the pages list changes. For example, logo ids null, null and one set
    // give true, so the edge padding becomes 14.dp.
    val hasLogo = remember(pages) { pages.any { it.pageLogoCompResId != null } }

    // The caller's modifier goes on the animated wrapper, while the tab row below gets its own
    // fixed 40.dp height and full width.
    AnimatedVisibility(visible = visible.value, modifier = modifier) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            backgroundColor = UefaTheme.colors.neutral.surface,
            edgePadding = if (hasLogo) 14.dp else 8.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier
                        .pagerTabIndicatorOffset(pagerState, tabPositions)
                        .padding(
                            // a logo id of -1 gets the wider start padding
                            start = if (pages[pagerState.currentPage].pageLogoCompResId == -1) {
                                // For example, a current page with logo id -1 insets the indicator
                                // by 8.dp on both sides.
                                8.dp
                            } else {
                                // Any other id, null included, insets the indicator by 2.dp at the
                                // start and 8.dp at the end.
                                2.dp
                            },
                            end = 8.dp,
                        )
                        .clip(RoundedCornerShape(UefaTheme.sizes.corners.small)),
                    color = UefaTheme.colors.brand.accent,
                )
            },
            divider = {},
            tabs = {
                pages.forEachIndexed { index, state ->
                    val selectedTextColor = UefaTheme.colors.brand.accent
                    // The unselected color is the neutral primary color at 70% opacity. CustomTab
                    // chooses between the two colors and passes the result to the text lambda.
                    val unselectedTextColor = UefaTheme.colors.neutral.primary.copy(alpha = .7f)

                    // The same index both marks the tab as selected and is the scroll target, so
                    // the order of pages must match the pager's page order.
                    CustomTab(
                        selected = pagerState.currentPage == index,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier.fillMaxWidth(),
                        text = { color ->
                            Text(
                                text = state.pageTitle,
                                color = color,
                                maxLines = 1,
                                style = UefaTheme.typography.tabLabel
                            )
                        },
                        icon = {
                            state.pageLogoCompResId?.let {
                                // Composed only for a non-null logo id, with no content
                                // description.
                                Image(
                                    painter = state.pageLogoCompResId.drawablePainter(),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp)
                                )
                            }
                        },
                        selectedContentColor = selectedTextColor,
                        unselectedContentColor = unselectedTextColor
                    )
                }
            })
    }

}
