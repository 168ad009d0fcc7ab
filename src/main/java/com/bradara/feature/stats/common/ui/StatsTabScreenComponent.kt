/*
 * Renders the stats tab for one competition from the view model's UI state: an error component on
 * failure, a centred white spinner while loading, and on success either an empty-state message or
 * the full tab. The caller's list state and the click and scroll callbacks go unchanged to
 * StatsTabComponent, together with the competition id; this function handles none of them itself.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsTabData
import com.bradara.uel.R

@Composable
fun StatsTabScreenComponent(
    competitionId: String,
    viewModel: StatsPageViewModel,
    lazyListState: LazyListState,
    onShowDetailedClick: (title: String?, competitionId: String?, seasonId: String?, type: Stats.Type?, category: RSStatsHubConfig.Category?, url: String?) -> Unit,
    onPlayerItemClick: (competitionId: String, playerId: String) -> Unit,
    onTeamItemClick: (teamId: String) -> Unit,
    onScroll: (trackingAction: String) -> Unit,
) {
    // Only the UI resources from these dependencies are used, and only for the empty-state icon.
    val dependencies = LocalDependenciesProvider.current
    val currentUiResources = dependencies.uiResources
    // The state is collected only while the lifecycle is at least started, and each new value
    // recomposes the branch below.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Binding the state to s lets the Success branch smart-cast it and read its data; any state
    // other than the three handled ones renders nothing.
    when (val s = state) {
        is UIState.Error -> Column(modifier = Modifier.fillMaxSize()) {
            ErrorStatusComponent()
        }
        UIState.Loading -> Column(modifier = Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            }
        }
        is UIState.Success -> {
            // The Success payload must be a StatsTabData, or this cast throws.
            val data = s.data as StatsTabData
            // Show the empty state when no carousel has any entries
            if (data.carousels.all { it.cards.isEmpty() }) {
                // Because all returns true on an empty list, both a tab with no carousels and one
                // whose carousels all have zero cards land here. The icon cast needs the default
                // resources to be CoreUiResources.
                EmptyStateComponent(
                    modifier = Modifier.fillMaxWidth(),
                    textResId = R.string.core_lib_player_stat_no_stats_available,
                    iconResId = (currentUiResources.getDefaultResources() as CoreUiResources).noStatsAvailableImageId()
                )
            } else {
                // Reached when at least one carousel has at least one card, for example one
                // carousel with three cards and another with none.
                StatsTabComponent(
                    competitionId = competitionId,
                    model = data,
                    lazyListState = lazyListState,
                    onShowDetailedClick = onShowDetailedClick,
                    onPlayerItemClick = onPlayerItemClick,
                    onTeamItemClick = onTeamItemClick,
                    onScroll = onScroll,
                )
            }
        }
        else -> {}
    }
}
