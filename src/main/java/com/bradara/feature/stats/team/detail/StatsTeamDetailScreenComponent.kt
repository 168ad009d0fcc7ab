/*
 * Shows a paged list of team statistics under a collapsing toolbar. The screen composable collects
 * the view model's paging flow, then hands those items and the model's competition id to the list
 * composable. The list draws each loaded item followed by a divider, then shows an error or
 * loading indicator chosen by the refresh load state. Team clicks leave through onTeamItemClick;
 * player actions fall back to the list's no-op default because the screen passes none.
 */
package com.bradara.feature.stats.team.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.ui.StatsItemComponent
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun StatsTeamDetailScreenComponent(
    model: StatsTeamDetailViewModel = hiltViewModel(),
    title: String,
    onTeamItemClick: (String) -> Unit,
    onBackClick: () -> Unit = {},
) {
    // Collected once at screen level so the list composable only reads the items and never starts
    // its own collection.
    val lazyListItems = model.pagingData.collectAsLazyPagingItems()
    // One state object is given to both the scaffold and the app bar, so the app bar sees the same
    // collapse progress the scaffold applies.
    val state = rememberCollapsingToolbarScaffoldState()

    // With ExitUntilCollapsed the toolbar shrinks as the list scrolls up and stops at its
    // collapsed height instead of leaving the screen.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Small,
        toolbar = {
            ScrollableAppBar(
                state = state,
                title = title,
                onBackPressed = onBackClick,
            )
        },
        content = {
            TeamStatsDetailListScreenComponent(
                competitionId = model.competitionId,
                items = lazyListItems,
                onItemClick = onTeamItemClick,
            )
        },
    )
}

@Composable
fun TeamStatsDetailListScreenComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.backgrounds.listBackground,
    competitionId: String,
    items: LazyPagingItems<StatsCardItemData>?,
    onItemAction: (String, List<Any>) -> Unit = { _, _ -> },
    onItemClick: (String) -> Unit = { _ -> },
) {
    // When items is null nothing is drawn at all, not even the loading or error indicator.
    items?.let { pagingItems ->
        LazyColumn(modifier = modifier.fillMaxWidth().wrapContentHeight().background(color = backgroundColor)) {
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { statsItem ->
                    "${statsItem.id()}${statsItem.name()}${statsItem.value()}"
                },
            ) { index ->
                pagingItems[index]?.let { item ->
                    StatsItemComponent(
                        item = item,
                        competitionId = competitionId,
                        onPlayerClick = onItemAction,
                        onTeamClick = onItemClick,
                    )

                    // Drawn inside the null check, so only loaded items get a divider, and the
                    // last loaded item has one too.
                    Divider(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.listHorizontalPadding),
                        thickness = 1.dp,
                        color = UefaTheme.colors.borders.divider.copy(alpha = 0.10f),
                    )
                }
            }
        }

        // The refresh state is drawn on top of the list
        when (pagingItems.loadState.refresh) {
            is LoadState.Error -> ErrorStatusComponent()
            is LoadState.Loading -> LoadingProgress()
            is LoadState.NotLoading -> {}
        }
    }
}
