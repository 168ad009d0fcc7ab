/*
 * Builds the player picker for a stats comparison. initWith decodes a JSON selection parameter,
 * loads players for a match or for a set of competitions, and turns each emitted list into average
 * options and position groups, published as a UIState. Each emission refills allPlayers and resets
 * filteredPlayers to it. onPlayerQueryChange then filters that list by name, so it needs at least
 * one emission to have arrived first. The screen model holds the isQueryEmpty and filteredPlayers
 * flows themselves, so later query changes reach the UI without a new state.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.stats.comparison.components.extensions.fieldPositionOf
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel.TypePlayer
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem.SelectedPlayerItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.PlayerSelectorGroup
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.StatsComparisonPlayerMapper
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class StatsComparisonPlayerSelectorViewModel @Inject constructor(
    private val repository: StatsComparisonRepository,
    private val mapper: StatsComparisonPlayerMapper
) : ViewModel() {
    /**
     * Starts as Loading and stays so if the JSON is null or the player flow never emits.
     */
    private val mutableUiState = MutableStateFlow<UIState<PlayerSelectorScreenModel>>(UIState.Loading)
    val uiState: StateFlow<UIState<PlayerSelectorScreenModel>> = mutableUiState

    private val isQueryEmpty = MutableStateFlow(true)
    /**
     * lateinit, so reading it before the first emission throws.
     */
    private lateinit var allPlayers: List<SelectionItem<TypePlayer.Player>>
    private val filteredPlayers = MutableStateFlow(emptyList<SelectionItem<TypePlayer.Player>>())
    /**
     * Held so that a repeated initWith cancels the previous collection.
     */
    private var initJob: Job? = null

    val errorData = AppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message))

    /**
     * Returns the launched Job, which the trailing also block stores after cancelling the earlier
     * one; a null parameter ends the coroutine without touching the state.
     */
    fun initWith(compareAgainstPositionJson: String?) = viewModelScope.launch {
        val comparePlayerParam: SelectionParamPlayer = compareAgainstPositionJson?.let {
            JsonSerializer.json.decodeFromString(SelectionParamPlayer.serializer(), it)
        } ?: return@launch

        // The data subtype picks the source: a single match id, or a list of competition ids for a
        // season.
        val playersForData = when (val data = comparePlayerParam.statsComparisonData) {
            is StatsComparisonData.Player.Match -> repository.playersForMatch(data.matchId)
            is StatsComparisonData.Player.Season -> repository.playersForCompetitions(data.competitionIds)
        }

        // Only a selected Player yields an id; an Average selection leaves it null, so no player
        // row is marked selected.
        val selectedPlayerId = (comparePlayerParam.selectedItem as? SelectedPlayerItem.Player)?.playerId
        val compareAgainstPlayer: Pair<String, Int?>? =
            (comparePlayerParam.comparingWithItem as? SelectedPlayerItem.Player)?.let {
                it.playerId to it.fieldPositionOrdinal
            }
        // Every emission rebuilds the list, options and groups from scratch.
        playersForData.collectLatest { players ->
            allPlayers = players.map {
                StatsComparisonItemUiModel.TypePlayer.Player(
                    playerFieldPosition = it.fieldPosition?.ordinal,
                    playerAvatarUrl = it.avatarUrl ?: "",
                    playerId = it.id,
                    teamId = it.teamId,
                    name = it.name,
                    playerTeamLogoUrl = it.teamLogoUrl ?: "",
                )
            }.filter {
                // Drops the player on the other side of the comparison; when there is none, the
                // compared value is null and no player is removed.
                it.playerId != compareAgainstPlayer?.first
            }
                .map {
                    SelectionItem(item = it, isSelected = it.playerId == selectedPlayerId)
                }.toMutableList().apply {
                    // move the selected on top, if it exists
                    firstOrNull {
                        it.item.playerId == selectedPlayerId
                    }?.let { selected ->
                        removeAt(indexOf(selected))
                        // With [a, b, c, d] and d selected, the list becomes [d, a, b, c].
                        add(0, selected)
                    }
                }
            filteredPlayers.value = allPlayers

            val selectedAverage = comparePlayerParam.selectedItem as? SelectedPlayerItem.Average
            // Average options exist only when comparing against a concrete player: a position
            // average when that player has a position ordinal, then an average with no position.
            val allOptions = buildList {
                val against = comparePlayerParam.comparingWithItem
                if (against is SelectedPlayerItem.Player) {
                    against.fieldPositionOrdinal?.let {
                        val value = TypePlayer.Average(it)
                        // Marked selected whenever the current selection is an average with any
                        // position ordinal.
                        add(SelectionItem(value, isSelected = selectedAverage?.fieldPositionOrdinal != null))
                    }
                    val value = TypePlayer.Average(fieldPositionOrdinal = null)
                    // Marked selected only for an average without a position.
                    add(SelectionItem(value, isSelected = selectedAverage != null && selectedAverage.fieldPositionOrdinal == null))
                }
            }

            // players without a field position are not grouped
            val playerGroups = allPlayers.groupBy {
                // groupBy keeps first-appearance order, so the group holding the selected player,
                // now first in the list, comes first.
                it.item.playerFieldPosition
            }.filterKeys {
                it != null
            }.mapNotNull {
                // Maps the ordinal back to a position; any position other than the four below ends
                // up in the else branch and yields no group.
                val position = PlayerFieldPosition.fieldPositionOf(it.key)
                val title = when (position) {
                    PlayerFieldPosition.GOALKEEPER ->
                        R.string.stats_comparison_select_players_goalkeepers_group_title

                    PlayerFieldPosition.DEFENDER ->
                        R.string.stats_comparison_select_players_defenders_group_title

                    PlayerFieldPosition.MIDFIELDER ->
                        R.string.stats_comparison_select_players_midfielders_group_title

                    PlayerFieldPosition.FORWARD ->
                        R.string.stats_comparison_select_players_forwards_group_title

                    // don't show groups for unknown position type
                    else -> return@mapNotNull null
                }
                // A group starts expanded when it contains the selected player.
                PlayerSelectorGroup(
                    title = title,
                    fieldPosition = it.key,
                    expanded = it.value.any { it.isSelected },
                    players = it.value
                )
            }.toMutableList()

            // if nothing selected, expand the original position row
            if (playerGroups.none { it.expanded } && compareAgainstPlayer != null) {
                val position = compareAgainstPlayer.second
                if (position != null) {
                    playerGroups.find { it.fieldPosition == position }?.let {
                        playerGroups.remove(it)
                        playerGroups.add(0, it.copy(expanded = true))
                    }
                }
            }
            // move the expanded one to the top
            val sortedGroups = playerGroups.toList().sortedBy {
                !it.expanded
            }
            // Hands over the flows themselves, not snapshots, so the screen follows later query
            // changes.
            mutableUiState.value = UIState.Success(
                PlayerSelectorScreenModel(
                    isQueryEmpty,
                    comparePlayerParam.itemPosition,
                    allOptions,// Average buttons
                    sortedGroups,
                    filteredPlayers
                )
            )
        }
    }.also {
        initJob?.cancel()
        initJob = it
    }

    fun onPlayerQueryChange(query: String) {
        viewModelScope.launch {
            // Case-insensitive substring match, always against the full list rather than the last
            // result. An empty query matches every player.
            filteredPlayers.value =
                allPlayers.filter {
                    it.item.name.lowercase().contains(query.lowercase())
                }
            // Updated after the list, so an empty query flag comes with the restored full list.
            isQueryEmpty.value = query.isEmpty()
        }
    }
}
