/*
 * Loads one statistic category's player rankings for the detail screen and exposes them as a
 * Loading, Error or Success state. Navigation arguments read from SavedStateHandle choose the
 * competition, season, phase, category and sort settings. The init block launches one coroutine
 * that fetches the rankings, narrows the category's entries with the mapper's goalkeeper and
 * conceded filters, sorts them, and maps each remaining player into a card item.
 */
package com.bradara.feature.stats.player.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.feature.stats.player.api.repository.StatsPlayerRepository
import com.bradara.feature.stats.player.rankPlayerStatistics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StatsPlayerDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val statsPlayerRepository: StatsPlayerRepository,
    private val mapper: StatsPlayerMapper,
): ViewModel() {
    /**
     * Starts as Loading and is written only by the init coroutine; a missing or empty result ends
     * in Error, never in an empty Success.
     */
    val uiState = MutableStateFlow<UIState<List<StatsCardItemData.Player>>>(UIState.Loading)

    val competitionId = (savedStateHandle.get<String>("competitionId")) ?: "-1"

    init {

        // Missing arguments fall back to an empty category key, sorting enabled and descending
        // order.
        val statsCategory = RSStatsHubConfig.Category(
            (savedStateHandle.get<String>("category")) ?: "",
            (savedStateHandle.get<Boolean>("applySorting")) ?: true,
            (savedStateHandle.get<Order>("order")) ?: Order.DESC
        )
        viewModelScope.launch {
            uiState.emit(UIState.Loading)
            // Only the category's key is requested, with limit 0; the phase falls back to
            // TOURNAMENT and the season to "-1".
            val params = StatsPlayerRequestParams(
                competitionId = competitionId,
                limit = 0,
                optionalFields = listOf("TEAM", "PLAYER"),
                phase = savedStateHandle.get<CompetitionPhaseModel>("statsPhase") ?: CompetitionPhaseModel.TOURNAMENT,
                season = (savedStateHandle.get<String>("season")) ?: "-1",
                statsKeys = setOf(statsCategory.statsKey)
            )

            // Get player information
            val leagueLeaderRankings = statsPlayerRepository.loadStatsPlayerRanking(params).let { response ->
                var goalkeepers = response.firstOrNull { it.name == statsCategory.statsKey }?.rankings
                // When the response has a played_time group, its rankings are passed to the
                // conceded filter; otherwise the filter receives null.
                val playedTime = response.firstOrNull { it.name == "played_time" }?.rankings
                // Each step runs only if the previous result is non-null, so a missing category
                // group leaves leagueLeaderRankings null.
                goalkeepers = goalkeepers?.let { StatsPlayerMapper.filterGoalkeepers(statsCategory.statsKey, it) }
                goalkeepers = goalkeepers?.let { StatsPlayerMapper.filterConcededStatistics(
                    statsKey = statsCategory.statsKey,
                    items = it,
                    playedTime = playedTime
                )
                }
                // Sort response values based on the selected category
                goalkeepers?.rankPlayerStatistics(statsCategory)
            }

            // Map player card item
            val statsItems = leagueLeaderRankings?.let {
                val itemsList = arrayListOf<StatsCardItemData.Player>()
                // index is the position in the sorted list and still counts players that are
                // skipped, so the indices of added items can have gaps; a null from
                // createPlayerItem also drops the player.
                it.forEachIndexed { index, player ->
                    // Only players with a statistic for the category get an item
                    StatsPlayerMapper.filterZeroValues(statsCategory.statsKey, player.statistics)
                        .firstOrNull()?.let { statistic ->
                            mapper.createPlayerItem(
                                competitionId = params.competitionId,
                                it = player,
                                value = statistic.value,
                                index = index
                            )?.let {
                                itemsList.add(it)
                            }
                        }
                }
                itemsList
            }

            // If player rankings not found or empty
            when {
                // Both a null list (no category group) and a list in which every player was
                // filtered out emit Error.
                statsItems.isNullOrEmpty() -> uiState.emit(UIState.Error())
                else -> uiState.emit(UIState.Success(data = statsItems))
            }

        }
    }
}
