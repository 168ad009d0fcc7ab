/*
 * Builds the state for a stats hub screen from saved navigation arguments and remote statistics
 * settings. The init block loads the phase dropdown entries on the IO dispatcher, picks the
 * selected entry, resolves a themed background and then publishes one Success state. Each
 * competition the settings allow becomes either phase headers or the two default items. selectTab
 * only edits a state that is already Success, so calls made while loading change nothing.
 */
package com.bradara.feature.stats.hub

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.feature.stats.hub.model.StatsHubScreenState
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class StatsHubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val rsRepository: RSRepository,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val competitionGetterHelper: CompetitionGetterHelper,
    competitionSwitcher: CompetitionSwitcher,
    private val statsConfiguration: IStatsConfiguration,
    private val settingsHelper: RSRepository
) : ViewModel() {

    /**
     * A saved competitionId wins; otherwise the switcher's current competition is used.
     */
    val competitionId: String = savedStateHandle["competitionId"]
        ?: competitionSwitcher.getCompetition().competitionId
    val season: String = savedStateHandle["season"] ?: "current"
    /**
     * When set, this phase is preferred when choosing the selected dropdown entry; otherwise the
     * choice falls back to the active phase.
     */
    val statsPhase: CompetitionPhaseModel? = savedStateHandle["statsPhase"]

    /**
     * Starts as Loading and is written only by the init coroutine and selectTab; uiState is its
     * read-only view.
     */
    internal val mutableUiState = MutableStateFlow<UIState<StatsHubScreenState>>(UIState.Loading)
    val uiState: StateFlow<UIState<StatsHubScreenState>> = mutableUiState

    // Declared before init: the load that init starts reads it on another thread.
    val defaultDropdownItems by lazy {
        // Qualifying comes first, so first() picks it as the last-resort selection; both items
        // carry this screen's competitionId, whichever competition they are added for.
        listOf(
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_qualifying_phase),
                phase = CompetitionPhaseModel.QUALIFYING,
                competitionId = competitionId,
            ),
            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                title = ComposeStringBuilder(R.string.stats_hub_tournament_phase),
                phase = CompetitionPhaseModel.TOURNAMENT,
                competitionId = competitionId,
            )
        )
    }

    init {
        viewModelScope.launch {
            // Repository reads run on IO; the pair holds the entries and the chosen entry.
            val (statsPhases, selectedPhaseItem) = withContext(Dispatchers.IO) { loadDropdownItems() }
            // The statistics content's allowedTheme, which may be null, names the competition
            // whose resources supply the background image.
            val competitionThemeId: String = competitionGetterHelper.getCompetition(
                settingsHelper.getSettingsForId(competitionId).getContentByType(CoreContent.Type.STATISTICS)?.allowedTheme
            ).competitionId
            val initialTab = savedStateHandle.get<StatsHubTabType>("initialTab") ?: StatsHubTabType.OVERVIEW

            // Tabs are every StatsHubTabType value in declaration order.
            val uiState = StatsHubScreenState(
                selectedTab = initialTab,
                tabs = StatsHubTabType.values().toList(),
                statsPhases = statsPhases,
                selectedPhase = selectedPhaseItem,
                season = season,
                backgroundResId = resourcesProvider.getCompetitionResources(competitionId = competitionThemeId).getBackgroundImageResId()
            )
            // The only step from Loading to Success; until the coroutine gets here, the screen
            // stays in Loading.
            mutableUiState.value = UIState.Success(uiState)
        }
    }


    private suspend fun loadDropdownItems(): Pair<List<StatsPhaseDropDownSelectorData>, StatsPhaseDropDownSelectorData> {
        // With no statistics content or no allowedCompetitions, the list is just the two default
        // items.
        val value = rsRepository.getContentByType(CoreContent.Type.STATISTICS, competitionId)?.allowedCompetitions?.let {
            // flatMap joins each competition's entries in the allowed order. For example, A with
            // phases QUALIFYING and TOURNAMENT and B with none give A's two headers followed by
            // the two default items.
            val statsPhaseItems = it.flatMap { competitionId ->
                val competition = competitionGetterHelper.getCompetition(competitionId)
                // Content is read again with the resolved competition's id, which may differ from
                // the listed id.
                val statsContent = rsRepository.getContentByType(CoreContent.Type.STATISTICS, competition.competitionId)
                // The names and resources are those of the app's language.
                val language: String? = null

                // The WWC_ID branch must come before the map branch, or its empty phase list would
                // yield no header.
                when {
                    // Competition WWC_ID without phases gets a single header for its active phase
                    competition.competitionId == CompetitionIdentifiers.WWC_ID && statsContent?.phasesAsCompetitions.isNullOrEmpty() -> {
                        // A missing active phase becomes TOURNAMENT; a value that matches no
                        // CompetitionPhaseModel name makes valueOf throw.
                        val activePhase = rsRepository.getContentByType(CoreContent.Type.STATISTICS, competition.competitionId)?.activePhase
                        val phaseModel = activePhase?.let { CompetitionPhaseModel.valueOf(it) } ?: CompetitionPhaseModel.TOURNAMENT
                        listOf(
                            StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader(
                                ComposeStringBuilder(competition.competitionNameForLang(language, phaseModel.name)),
                                resourcesProvider.getCompetitionResources(competition.competitionId, language, ThemeCompetitionPhase.fromName(phaseModel.name)).competitionLogoId(),
                                competition.competitionId,
                                phaseModel
                            )
                        )
                    }
                    // Each phase gives one header, in the order listed. For any competition other
                    // than WWC_ID, an empty list adds no entries. Each phase string must exactly
                    // match a CompetitionPhaseModel name, or valueOf throws.
                    statsContent?.phasesAsCompetitions != null -> statsContent.phasesAsCompetitions.map { phase ->
                        val phaseModel = CompetitionPhaseModel.valueOf(phase)

                        // Each header takes the name, logo, competition id and phase model of one
                        // phase.
                        StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader(
                            ComposeStringBuilder(competition.competitionNameForLang(language, phaseModel.name)),
                            resourcesProvider.getCompetitionResources(competition.competitionId, language, ThemeCompetitionPhase.fromName(phase)).competitionLogoId(),
                            competition.competitionId,
                            phaseModel
                        )
                    }
                    else -> defaultDropdownItems
                }
            }
                statsPhaseItems
        } ?: defaultDropdownItems

        // Selection order: first the entry whose phase equals statsPhase, then the entry for this
        // competition's active phase (TOURNAMENT if none), else the first default item, even if it
        // is not in the list. For example, with no saved phase and activePhase "QUALIFYING", the
        // first QUALIFYING entry is chosen.
        val selectedPhaseItem = value.find { it.phase == statsPhase } ?: value.find { it.phase == rsRepository
            .getContentByType(CoreContent.Type.STATISTICS, competitionId)?.activePhase?.let {
                CompetitionPhaseModel.valueOf(it)
            } ?: CompetitionPhaseModel.TOURNAMENT } ?: defaultDropdownItems.first()
        return Pair(value, selectedPhaseItem)
    }

    /**
     * Ignored unless the state is Success; all other fields of the screen state are kept.
     */
    fun selectTab(selectedTab: StatsHubTabType) {
        mutableUiState.value.takeIf { it is UIState.Success<*> }?.let {
            // The new value is a copy of the current screen state with only selectedTab changed.
            mutableUiState.value = UIState.Success(((it as UIState.Success<*>).data as StatsHubScreenState).copy(selectedTab = selectedTab))
        }
    }

}
