/*
 * Turns a serialized team-selection request into screen state for choosing a team to compare.
 * initWith decodes the parameters, reads the saved my-teams ids and collects the repository's
 * teams. handleDataModels then builds the sorted selection lists, publishes them into two private
 * flows and posts a Success state that holds those flows. onTeamQueryChange refilters the stored
 * full lists into the same flows. Filtering relies on at least one emission having set the
 * lateinit lists.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.data.teamsForCompetitions
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.SelectionParamTeam
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.StatsComparisonTeamMapper
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class StatsComparisonTeamSelectorViewModel @Inject constructor(
    private val repository: StatsComparisonRepository,
    private val myTeamsPreferences: IMyTeamsPreferences,
    private val mapper: StatsComparisonTeamMapper,
) : ViewModel() {
    /**
     * Starts as Loading and stays there if initWith gets null JSON or the repository flow never
     * emits.
     */
    private val mutableUiState: MutableStateFlow<UIState<TeamSelectorScreenModel>> = MutableStateFlow(UIState.Loading)
    val uiState: StateFlow<UIState<TeamSelectorScreenModel>> = mutableUiState
    /**
     * True while a non-empty search query is active; every TeamSelectorScreenModel built here
     * shares this same flow instance.
     */
    val showTeamsGridOnly = MutableStateFlow(false)

    /**
     * Filtered views the screen observes; they start empty and are overwritten on each data
     * emission and each query change.
     */
    private val allTeamsState = MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>>(emptyList())
    private val myTeamsState = MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>>(emptyList())
    /**
     * Unfiltered lists kept as the source for every search, so each filter starts from the full
     * set rather than from the last result.
     */
    private lateinit var myTeams: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>
    private lateinit var allTeams: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam>>
    private var initJob: Job? = null

    fun initWith(paramsJson: String?) {
        // Cancelling the previous job stops its collector, so a repeated call never leaves two
        // collectors writing to the same state.
        initJob?.cancel()
        initJob = viewModelScope.launch {
            paramsJson ?: return@launch
            val params = JsonSerializer.deserialize<SelectionParamTeam>(paramsJson)

            val myTeamsIds = myTeamsPreferences.getMyTeams()
            // A selection that is not a Team, such as the average, casts to null, so no team is
            // marked selected or excluded for it.
            val selectedTeam = params.selectedItem as? StatsComparisonSelectedItem.SelectedTeamItem.Team
            val teamToExclude = params.comparingWithItem as? StatsComparisonSelectedItem.SelectedTeamItem.Team

            repository
                .teamsForCompetitions(params.competitionIds)
                .collectLatest { teamsForCompetitions ->
                    handleDataModels(
                        teamsForCompetitions,
                        params,
                        teamToExclude?.teamId,
                        selectedTeam?.teamId,
                        myTeamsIds
                    )
                }
        }
    }

    fun onTeamQueryChange(query: String) {
        viewModelScope.launch {
            // An empty query matches every name, so both groups come back in full and the grouped
            // layout returns.
            showTeamsGridOnly.value = query.isNotEmpty()
            val filteredMyTeamsGroup = myTeams.filter {
                // The cast assumes every stored item is a Team; handleDataModels never puts
                // Average into these lists.
                val team = (it.item as StatsComparisonItemUiModel.TypeTeam.Team)
                team.name.lowercase().contains(query.lowercase())
            }
            myTeamsState.value = filteredMyTeamsGroup

            val filteredAllTeamsGroup = allTeams.filter {
                val team = (it.item as StatsComparisonItemUiModel.TypeTeam.Team)
                team.name.lowercase().contains(query.lowercase())
            }
            allTeamsState.value = filteredAllTeamsGroup
        }
    }

    private fun handleDataModels(
        teamsForCompetitions: List<StatsComparisonTeamDataModel>,
        params: SelectionParamTeam,
        teamToExcludeId: String?,
        selectedTeamId: String?,
        myTeamsIds: List<String>
    ) {
        val teams = teamsForCompetitions.map { team ->
            with(mapper) {
                team.asTeamUiModel()
            }
        }

        // Drops the team the other slot is compared with, flags the team whose id matches the
        // current selection, and ends up ordered by name.
        allTeams = teams
            .filter { it.teamId != teamToExcludeId }
            .map {
                SelectionItem(
                    it,
                    it.teamId == selectedTeamId
                )
            }.sortedWith(compareByDescending<SelectionItem<StatsComparisonItemUiModel.TypeTeam>> {
                it == null
            }.thenBy { (it.item as StatsComparisonItemUiModel.TypeTeam.Team).name })

        // Filtering allTeams keeps its order and selection flags and also leaves out the excluded
        // team.
        myTeams = allTeams.filter { (it.item as StatsComparisonItemUiModel.TypeTeam.Team).teamId in myTeamsIds }

        allTeamsState.value = allTeams
        myTeamsState.value = myTeams

        // Average is offered only against a concrete team; for example, comparing with a team
        // while the current pick is Average gives an item flagged selected.
        val average = if (params.comparingWithItem is StatsComparisonSelectedItem.SelectedTeamItem.Team) {
            SelectionItem(StatsComparisonItemUiModel.TypeTeam.Average, params.selectedItem is StatsComparisonSelectedItem.SelectedTeamItem.Average)
        } else {
            null
        }

        // The model holds the flows themselves, so later query changes reach the screen without
        // replacing this Success state.
        mutableUiState.value = UIState.Success(
            TeamSelectorScreenModel(
                showTeamsGridOnly,
                params.itemPosition,
                average,
                myTeamsState,
                allTeamsState
            )
        )
    }

    /**
     * Fixed message built from a string resource; nothing in this class switches uiState to an
     * error.
     */
    val errorData = AppErrorData(
        ComposeStringBuilder(R.string.something_went_wrong_error_message)
    )
}
