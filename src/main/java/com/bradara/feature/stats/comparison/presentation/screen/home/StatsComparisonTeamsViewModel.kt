/*
 * Drives a screen that compares the season stats of two teams, on top of a shared
 * StatsComparisonViewModel base that receives the injected repositories, mapper, theme factory and
 * tracking helper. It supplies the competitions teams may come from and builds the route to the
 * team selector, with the current selection encoded as JSON. When a slot changes, it starts one
 * coroutine for that slot which collects a stats flow from the repository and hands each emission
 * to handleSeasonStats. Slots are read back from screenUiState, so some lookups expect that state
 * to be a StatsComparisonHomeScreenDataModel. Refresh and empty-state hooks only send tracking
 * events.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatsTypeGroup
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatGroupHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.SelectionParamTeam
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Built through the assisted Factory below: teamArgs supplies the competition id used as statsKey,
 * and key becomes the base class's defaultCompetitionName.
 */
class StatsComparisonTeamsViewModel<T : StatsComparisonItemUiModel.TypeTeam> @AssistedInject constructor(
    @Assisted val teamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
    @Assisted key: String,
    competitionStructureRepository: CompetitionStructureRepository,
    val statsComparisonRepository: StatsComparisonRepository,
    statsMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    val remoteSettings: RSRepository
) : StatsComparisonViewModel<T>(
    statsKey = teamArgs.competitionId,
    uiResources = uiResources,
    repository = statsComparisonRepository,
    remoteSettings = remoteSettings,
    defaultCompetitionName = key,
    statsMapper = statsMapper,
    trackingHelper = trackingHelper,
    competitionThemeFactory = competitionThemeFactory,
    competitionStructureRepository = competitionStructureRepository
) {

    /**
     * Team comparisons always load season-level stats.
     */
    override fun getStatsContext() = StatsContext.SEASON_STATS

    /**
     * Holds the name of every stat type across all team stat groups, with duplicates removed by
     * toSet, and is sent with each teamStats request.
     */
    private val statTypeNames: Set<String> =
        StatGroupHelper.getTeamStatGroups().flatMap { it.types }.map { it.name }.toSet()
    /**
     * Holds at most one running stats load per slot; updateItem cancels the old job before storing
     * a new one, so only the latest selection keeps feeding that slot.
     */
    private val slotStatsJobs = mutableMapOf<StatsComparisonItemPosition, Job>()

    /**
     * Placeholder shown in the second slot until a team is picked, flagged with whether national
     * teams are being compared.
     */
    private val selectItem = StatsComparisonItemUiModel.TypeTeam.Select(
        isNational = teamArgs.isNationalTeam
    )

    /**
     * The cast to CoreUiResources throws if the provider's default resources are of another type.
     */
    private val emptyStateTitle = AppErrorData(
        title = ComposeStringBuilder(R.string.stats_comparison_select_teams_to_compare),
        iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorImage()
    )

    override fun getSecondItemModel(): StatsComparisonItemUiModel = selectItem

    override fun getErrorData() = emptyStateTitle

    init {
        // Kotlin runs initializers in declaration order, so statTypeNames,
        // selectItem and emptyStateTitle are already set when applyArguments runs. Keep this block below
        // them.
        applyArguments(teamArgs)
    }

    override fun getCompetitions(): List<Competition> =
        if (teamArgs.isNationalTeam) {
            // National-team comparisons ask remote settings for the CLUBS content list with no
            // competition filter and then narrow it by gender below.
            val competition = remoteSettings.getCompetitionsForContent(
                type = CoreContent.Type.CLUBS,
                competitionId = null
            )
            val currentCompetition = competition.firstOrNull { it.competitionId == teamArgs.competitionId }
            // If the argument's competition is absent from the list, the filter falls back to male
            // competitions. For example, a current gender of [FEMALE] keeps only competitions
            // whose gender list contains FEMALE.
            val currentGenders = currentCompetition?.gender ?: listOf(Gender.MALE)
            competition.filter { competition ->
                competition.gender.intersect(currentGenders.toSet()).isNotEmpty()
            }
        } else {
            // Club comparisons are limited to the single competition from the arguments.
            listOf(remoteSettings.getCompetition(teamArgs.competitionId))
        }


    override fun getItemName(position: StatsComparisonItemPosition): String {
        val (top, bottom) = getComparisonPair(position)
        // Safe casts leave selectedItem or comparingWithItem null when that side holds no selected
        // team.
        val params = SelectionParamTeam(
            itemPosition = position,
            competitionIds = getAllowedCompetitionIds(),
            selectedItem = top as? StatsComparisonSelectedItem.SelectedTeamItem,
            comparingWithItem = bottom as? StatsComparisonSelectedItem.SelectedTeamItem
        )
        // The selection state travels inside the route as a URI-encoded JSON query value. The
        // selector screen must decode it with the same SelectionParamTeam serializer.
        return "TeamSelection?teamSelectionParam=${
            Uri.encode(Json.encodeToString(SelectionParamTeam.serializer(), params))
        }"
    }

    override fun updateItem(
        itemPosition: StatsComparisonItemPosition,
        model: StatsComparisonItemUiModel,
        key: String?
    ) {
        // This cast throws if the base class passes a non-team model, since only team variants are
        // handled.
        val teamModel = model as StatsComparisonItemUiModel.TypeTeam
        slotStatsJobs[itemPosition]?.cancel()
        // viewModelScope cancels every slot job when the view model is cleared.
        slotStatsJobs[itemPosition] = viewModelScope.launch {
            val flow = when (teamModel) {
                // The average is loaded for the team selected in the other slot
                is StatsComparisonItemUiModel.TypeTeam.Average -> {
                    // An Average placed in FIRST loads the stats of the team in the second slot,
                    // and the other way round. The cast throws if that slot does not hold a Team.
                    val otherPosition = when (itemPosition) {
                        StatsComparisonItemPosition.FIRST -> (screenUiState.value as StatsComparisonHomeScreenDataModel).headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> (screenUiState.value as StatsComparisonHomeScreenDataModel).headerFirstSlotItemModel
                    } as StatsComparisonItemUiModel.TypeTeam.Team
                    statsComparisonRepository.teamStats(
                        otherPosition.teamId,
                        competitionIds = getAllowedCompetitionIds(),
                        statTypeNames
                    )
                }

                is StatsComparisonItemUiModel.TypeTeam.Team -> statsComparisonRepository.teamStats(
                    teamModel.teamId,
                    competitionIds = getAllowedCompetitionIds(),
                    statTypeNames
                )

                else -> null
            }

            // A null flow, such as for the Select placeholder, collects nothing and leaves the
            // slot's stats unchanged.
            flow?.collect {
                handleSeasonStats(itemPosition, it, key)
            }
        }
    }

    /**
     * Refresh only records a tracking event and reloads no data.
     */
    override fun refresh() {
        trackingHelper.trackComparative(
            "team listing",
            teamArgs.competitionId,
            "teams",
            "teams/compare/select/"
        )
    }

    override fun getSelectedCompetitionId(): String? {
        val model = screenUiState.value as StatsComparisonHomeScreenDataModel
        val team1 = model.headerFirstSlotItemModel as? StatsComparisonItemUiModel.TypeTeam.Team
        val team2 = model.headerSecondSlotItemModel as? StatsComparisonItemUiModel.TypeTeam.Team
        // With teams 50 and 52 selected this yields "clubs/comparison/50/52". It stays null until
        // both slots hold a Team.
        return if (team1 != null && team2 != null) "clubs/comparison/${team1.teamId}/${team2.teamId}" else null
    }

    /**
     * Returns a new list on each call, copying each group's title, types and expanded flag.
     */
    override fun getStatGroups(): ArrayList<StatsTypeGroup> =
        arrayListOf<StatsTypeGroup>().also { types ->
            types.addAll(StatGroupHelper.getTeamStatGroups().map { StatsTypeGroup(it.titleResId, it.types, it.isExpanded) })
        }

    /**
     * Sends the empty-state tracking event, using a different label and path from refresh.
     */
    override fun refreshUiState() {
        trackingHelper.trackComparative(
            "empty state",
            teamArgs.competitionId,
            "teams",
            "teams/compare/"
        )
    }

    companion object {}

    /**
     * Dagger generates this factory; stateKey is passed on as the constructor's key.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            teamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
            stateKey: String
        ): StatsComparisonTeamsViewModel<StatsComparisonItemUiModel.TypeTeam>
    }
}
