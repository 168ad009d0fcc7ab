package com.bradara.android.core.ui.player.seasonstats

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.ui.player.PlayerStatisticsGroup
import com.bradara.android.core.ui.player.PlayerStatisticsGroupingHelper
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.common.datamodels.competition.localizedName
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.uel.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the season stats screen shows: the competition and phase switchers and the grouped stats of
 * the selected competition and phase.
 */
data class PlayerSeasonStatsState(
    val showCompetitionSwitcher: Boolean = false,
    val competitionNames: List<String> = emptyList(),
    val selectedCompetitionName: String? = null,
    val selectedCompetitionLogo: Int = 0,
    val showPhaseSwitcher: Boolean = false,
    val phases: List<String> = emptyList(),
    val selectedPhase: String? = null,
    val playerStats: List<PlayerStatisticsGroup> = emptyList(),
)

/**
 * Holds the player's season stats of every competition and phase, and the stats of the competition
 * and phase picked in the switchers, grouped for the player's position.
 */
class PlayerSeasonStatsViewModel : ViewModel() {

    private val _state = MutableStateFlow(PlayerSeasonStatsState())
    val state: StateFlow<PlayerSeasonStatsState> = _state.asStateFlow()

    private var data: Map<String, List<PlayerSeasonPhaseStatistics>> = emptyMap()
    private var position: FieldPositionGroup.FieldPosition? = null
    private var competitionIdsAndLogos: Map<String, Int> = emptyMap()

    // Competition ids and phases in switcher order, with the names shown for them.
    private var competitionIds: List<String> = emptyList()
    private var competitionNames: List<String> = emptyList()
    private var phaseNames: Map<String, String> = emptyMap()

    /**
     * Takes a new set of stats; competitions without stats are left out of the switcher. The
     * selected competition stays selected when it still has stats, else the first one is.
     */
    fun initWith(
        context: Context,
        data: Map<String, List<PlayerSeasonPhaseStatistics>>,
        position: FieldPositionGroup.FieldPosition?,
        competitionIdsAndLogos: Map<String, Int>,
    ) {
        this.data = data
        this.position = position
        this.competitionIdsAndLogos = competitionIdsAndLogos
        competitionIds = data.filterValues { it.isNotEmpty() }.keys.toList()
        val competitions = UefaCoreConfiguration.get().remoteSettingsList
        competitionNames = competitionIds.map { CompetitionHelper.findCompetition(it, competitions).localizedName() }
        phaseNames = data.values.flatten().map { it.phase }.distinct().associateWith { phase ->
            phaseNameRes(phase)?.let { context.getString(it) } ?: phase
        }
        val selectedIndex = competitionNames.indexOf(_state.value.selectedCompetitionName)
        selectCompetition(competitionIds.getOrNull(selectedIndex) ?: competitionIds.firstOrNull())
    }

    fun onCompetitionSelected(item: Any) {
        val index = competitionNames.indexOf(item)
        if (index >= 0) selectCompetition(competitionIds[index])
    }

    fun onPhaseSelected(item: Any) {
        val competitionId = competitionIds.getOrNull(competitionNames.indexOf(_state.value.selectedCompetitionName)) ?: return
        val phaseStats = data[competitionId].orEmpty().firstOrNull { phaseNames[it.phase] == item } ?: return
        _state.value = _state.value.copy(
            selectedPhase = item.toString(),
            playerStats = group(phaseStats),
        )
    }

    /**
     * Selects the competition with its last phase (the tournament comes after the qualifying).
     */
    private fun selectCompetition(competitionId: String?) {
        val phaseStats = competitionId?.let { data[it] }.orEmpty()
        val selected = phaseStats.lastOrNull()
        _state.value = PlayerSeasonStatsState(
            showCompetitionSwitcher = competitionIds.isNotEmpty(),
            competitionNames = competitionNames,
            selectedCompetitionName = competitionNames.getOrNull(competitionIds.indexOf(competitionId)),
            selectedCompetitionLogo = competitionId?.let { competitionIdsAndLogos[it] } ?: 0,
            showPhaseSwitcher = phaseStats.size > 1,
            phases = phaseStats.map { phaseNames[it.phase] ?: it.phase },
            selectedPhase = selected?.let { phaseNames[it.phase] ?: it.phase },
            playerStats = selected?.let { group(it) }.orEmpty(),
        )
    }

    private fun group(phaseStats: PlayerSeasonPhaseStatistics) =
        PlayerStatisticsGroupingHelper.create(StatsContext.SEASON_STATS, phaseStats.statistics, position)

    private fun phaseNameRes(phase: String): Int? =
        when (CompetitionPhaseModel.entries.firstOrNull { it.name == phase }) {
            CompetitionPhaseModel.PREQUALIFYING -> R.string.stats_hub_prequalifying_phase
            CompetitionPhaseModel.QUALIFYING -> R.string.stats_hub_qualifying_phase
            CompetitionPhaseModel.TOURNAMENT -> R.string.stats_hub_tournament_phase
            CompetitionPhaseModel.ALL -> R.string.stats_hub_all_phase
            null -> null
        }
}
