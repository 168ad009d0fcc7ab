/*
 * Renders a player ranking filter screen. On first composition it seeds the view model's shared
 * state flow from the caller's state. It then draws a header with cancel and done actions, a
 * search bar, position choices and up to three team lists. Tapping a position rewrites the flow
 * inline and recomputes filteredPlayers in the same update. Tapping a team goes through
 * vm.toggleTeam instead. The search text is kept only in local state and narrows the active and
 * knocked-out team lists. Done records the current selection, passes the latest flow value to
 * onDoneClicked, and then calls dismissDialog.
 */
package com.bradara.feature.playerranking.subscreens.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.rememberViewInteropNestedScrollConnection
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterPositionComponent
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterTeamsComponent
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingSearchBarComponent
import com.bradara.uel.R
import kotlinx.coroutines.flow.update

@Composable
fun PlayerRankingFilterScreen(
    vm: PlayerRankingFilterViewModel,
    initialState: PlayerRankingScreenState,
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit,
    onDoneClicked: (PlayerRankingScreenState) -> Unit,
    dismissDialog: () -> Unit,
) {
    // Keyed on Unit, so this runs once each time the screen enters composition. A state the view
    // model already holds is kept rather than replaced by initialState, so selections survive
    // reopening while the view model lives.
    LaunchedEffect(Unit) {
        // A competition id of "-1" marks a filter state that has not been seeded yet
        with(vm.stateFlow) {
            update { currentState ->
                if (currentState.competitionId == "-1") {
                    initialState
                } else {
                    currentState
                }
            }
        }
    }
    // This collected value drives rendering only. The click handlers read vm.stateFlow.value
    // directly, so they see the newest update even before a recomposition happens.
    val state by vm.stateFlow.collectAsStateWithLifecycle()
    // The query lives only in this composable. It is not written to the view model or returned
    // through onDoneClicked, and it resets to empty when the screen leaves composition.
    var query by remember { mutableStateOf("") }
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier
                .nestedScroll(rememberViewInteropNestedScrollConnection())
                .fillMaxSize()
                .background(UefaTheme.colors.background.primary),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(UefaTheme.colors.background.secondary)
                    .padding(UefaTheme.sizes.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.player_ranking_filters_cancel_button),
                modifier = Modifier.clickable { onCancelClicked() },
                color = UefaTheme.colors.accent.primary,
                style = UefaTheme.typography.button,
            )
            Text(
                text = stringResource(id = R.string.player_ranking_filters_title),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.title,
            )
            Text(
                text = stringResource(id = R.string.player_ranking_filters_done_button),
                modifier =
                    Modifier.clickable {
                        // Selections are read from the flow at click time, so the tracked
                        // positions and teams match exactly what is handed back on the next line.
                        GlobalTrackerHelper.Click.trackClick(
                            PlayerRankingTrackingDefinitions.selectFiltersClickDefinition(
                                context,
                                vm.stateFlow.value.filters.selectedPositions,
                                vm.stateFlow.value.filters.selectedTeams,
                            ),
                        )
                        // The result is delivered before the dialog is dismissed. The receiver
                        // therefore gets the state while this screen is still in place.
                        onDoneClicked(vm.stateFlow.value)
                        dismissDialog()
                    },
                color = UefaTheme.colors.accent.primary,
                style = UefaTheme.typography.button,
            )
        }
        // The search bar only feeds the local query, and its click only sends a tracking event.
        // Typing never changes the view model state.
        PlayerRankingSearchBarComponent(
            onValueChange = { query = it },
            onClick = {
                GlobalTrackerHelper.Click.trackClick(PlayerRankingTrackingDefinitions.searchFiltersClick)
            },
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(UefaTheme.colors.background.primary),
        ) {
            // The position section is hidden while a search is active. A query of only spaces
            // counts as blank, so it keeps the positions visible.
            if (query.isBlank()) {
                PlayerRankingFilterPositionComponent(
                    positions = state.filters.positions,
                    selectedItems = state.filters.selectedPositions,
                    onPositionClicked = { data ->
                        vm.stateFlow.update { currentState ->
                            val selected = currentState.filters.selectedPositions.toMutableList()
                            if (selected.contains(data)) {
                                selected.remove(data)
                            } else {
                                selected.add(data)
                            }

                            val newFilters = currentState.filters.copy(selectedPositions = selected)

                            // In each group an empty selection applies no constraint, and both
                            // groups must match. The team check uses the unchanged selectedTeams,
                            // while the position check uses the new list. For example, with no
                            // teams selected and selected holding one entry whose position is FW,
                            // every PlayerCard whose primaryPosition equals FW is kept.
                            val updatedPlayers =
                                currentState.allPlayers
                                    .filterIsInstance<PlayerCard>()
                                    .filter { player ->
                                        (currentState.filters.selectedTeams.isEmpty() ||
                                            player.data.teamId in currentState.filters.selectedTeams.map { data -> data.teamId }) &&
                                            (
                                                selected.isEmpty() ||
                                                    player.data.primaryPosition in selected.map { data -> data.position }
                                            )
                                    }
                            // filteredPlayers is rebuilt from allPlayers, so any entries that are
                            // not PlayerCard instances are dropped from it.
                            currentState.copy(filteredPlayers = updatedPlayers, filters = newFilters)
                        }
                    },
                )
            }
            // "Your teams" ignores the query, so it shows its full list whenever it has any teams,
            // even during a search.
            if (state.filters.myTeams.isNotEmpty()) {
                PlayerRankingFilterTeamsComponent(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.player_ranking_filters_your_teams),
                    teams = state.filters.myTeams,
                    selectedTeams = state.filters.selectedTeams,
                    onTeamClicked = { data ->
                        vm.toggleTeam(data)
                    },
                )
            }
            // The filter reruns only when the source list or the query changes, because the
            // remembered state is recreated for a new key. Matching is a case-insensitive
            // substring test: the query "ma" keeps "Madrid" and "Roma". A team with a null name
            // becomes an empty string, so it never matches a non-blank query.
            val activeTeams =
                remember(state.filters.activeTeams, query) {
                    mutableStateOf(
                        if (query.isNotBlank()) {
                            state.filters.activeTeams.filter { data ->
                                data.name.orEmpty().contains(query, ignoreCase = true)
                            }
                        } else {
                            state.filters.activeTeams
                        },
                    )
                }
            // Same filtering as activeTeams, applied to the knocked-out list.
            val knockedOutTeams =
                remember(state.filters.knockedOutTeams, query) {
                    mutableStateOf(
                        if (query.isNotBlank()) {
                            state.filters.knockedOutTeams.filter { data ->
                                data.name.orEmpty().contains(query, ignoreCase = true)
                            }
                        } else {
                            state.filters.knockedOutTeams
                        },
                    )
                }
            // Each team section is omitted when its list is empty, whether that is because the
            // source list has no teams or because the search matched none.
            if (activeTeams.value.isNotEmpty()) {
                PlayerRankingFilterTeamsComponent(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.player_ranking_filters_teams_in_competition),
                    teams = activeTeams.value,
                    selectedTeams = state.filters.selectedTeams,
                    onTeamClicked = { data ->
                        vm.toggleTeam(data)
                    },
                )
            }
            if (knockedOutTeams.value.isNotEmpty()) {
                PlayerRankingFilterTeamsComponent(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.core_lib_team_hub_eliminated),
                    teams = knockedOutTeams.value,
                    selectedTeams = state.filters.selectedTeams,
                    onTeamClicked = { data ->
                        vm.toggleTeam(data)
                    },
                )
            }
            // The empty-result message appears only while searching and only when both filtered
            // lists are empty. "Your teams" is left out of this check, so it can appear above the
            // message.
            if (query.isNotBlank() &&
                activeTeams.value.isEmpty() &&
                knockedOutTeams.value.isEmpty()
            ) {
                // The icon comes from the default UI resources cast to CoreUiResources. The
                // provided resources must be of that type, or the cast throws a ClassCastException
                // during composition.
                AppErrorComponent(
                    modifier = Modifier.fillMaxSize(),
                    data =
                        AppErrorData(
                            title =
                                ComposeStringBuilder(
                                    stringResource(id = R.string.player_ranking_filters_empty_result),
                                ),
                            iconResId =
                                (LocalDependenciesProvider.current.uiResources
                                    .getDefaultResources() as CoreUiResources)
                                    .errorIcon(),
                        ),
                )
            }
        }
    }
}
