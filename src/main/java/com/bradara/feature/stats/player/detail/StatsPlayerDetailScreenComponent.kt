/*
 * Shows the player statistics detail screen as a collapsing toolbar scaffold, with the given title
 * and back action in a small app bar and the ranked player list below it. The list is driven by
 * the view model's UI state, which is collected with lifecycle awareness so collection pauses when
 * the screen is not at least started. Player taps are passed on unchanged to the caller.
 */
package com.bradara.feature.stats.player.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.stats.common.ui.PlayerStatsDetailListScreenComponent
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ExperimentalToolbarApi
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@OptIn(ExperimentalToolbarApi::class)
@Composable
fun StatsPlayerDetailScreenComponent(
    viewModel: StatsPlayerDetailViewModel = hiltViewModel(),
    title: String,
    onPlayerItemClick: (String, List<PlayerDetailParams>) -> Unit,
    onBackClick: () -> Unit = {}
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The scaffold state is remembered across recompositions and shared with the app bar, so both
    // use the same collapse progress.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Small,
        toolbar = {
            ScrollableAppBar(
                state = scaffoldState,
                title = title,
                onBackPressed = onBackClick
            )
        }
    ) {
        // competitionId comes from the view model, which falls back to "-1" when navigation
        // supplied none.
        PlayerStatsDetailListScreenComponent(
            competitionId = viewModel.competitionId,
            state = uiState,
            onPlayerClick = onPlayerItemClick
        )
    }
}
