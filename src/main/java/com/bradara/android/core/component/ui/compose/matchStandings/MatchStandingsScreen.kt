package com.bradara.android.core.component.ui.compose.matchStandings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.standings.compose.all.StandingsCardComponent
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * The standings tab of a match: loads the standings of the match's group and shows them as one
 * standings card. Nothing is shown until they are loaded.
 */
@Composable
fun MatchStandingsScreen(
    standingsNavigation: StandingsNavigation,
    viewModel: IMatchStandingsViewModel,
    groupId: String,
    competitionId: String,
) {
    // Loads again only when the group or the competition changes.
    LaunchedEffect(groupId, competitionId) {
        viewModel.loadData(groupId, competitionId)
    }
    val standings by viewModel.state.collectAsStateWithLifecycle()
    standings?.let { standingsItem ->
        LazyColumn {
            item {
                StandingsCardComponent(
                    standingsItem = standingsItem,
                    standingsNavigation = standingsNavigation,
                )
            }
        }
    }
}
