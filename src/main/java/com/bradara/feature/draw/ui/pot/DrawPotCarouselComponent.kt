/*
 * Lays out each pot of teams as one page of a horizontal pager and renders each page with
 * DrawPotCardComponent. Every pot is a pair of an optional header and its teams, and the card
 * receives the header, the teams, the permission view model and both click callbacks unchanged. A
 * caller can pass its own pager state to observe or drive the current page. Without one, a
 * remembered state is used.
 */
package com.bradara.feature.draw.ui.pot

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
internal fun DrawPotCarouselComponent(
    modifier: Modifier,
    listPots: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    onTeamClick: (String) -> Unit,
    permissionViewModel: INotificationPermissionViewModel,
    onFollowButtonClick: (String) -> Unit,
    state: PagerState = rememberPagerState()
) {
    HorizontalPager(
        count = listPots.size,
        modifier = modifier
            .wrapContentHeight()
            .padding(top = UefaTheme.sizes.spacingMedium),
        state = state,
        reverseLayout = false,
        contentPadding = PaddingValues(
            start = UefaTheme.sizes.spacingMedium,
            end = if (listPots.size == 1) {
                UefaTheme.sizes.spacingMedium
            } else {
                UefaTheme.sizes.spacingLarge
            }
        ),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = ScrollableDefaults.flingBehavior()
    ) { index ->
        val (header, teamList) = listPots[index]
        // Each pot leaves room before the start of the next one; the last one needs no end padding.
        val endPadding = if (index == listPots.lastIndex) {
            0.dp
        } else {
            UefaTheme.sizes.spacingMedium
        }
        // The arguments after the modifier are positional, so their order must match the parameter
        // order of DrawPotCardComponent.
        DrawPotCardComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = endPadding),
            header,
            teamList,
            permissionViewModel,
            onTeamClick,
            onFollowButtonClick
        )
    }
}
