/*
 * Drives a match-scoped player stats comparison: the stats context is fixed to match stats, no
 * competition is offered, and slot selection opens a route that carries a serialized
 * SelectionParamPlayer. When a slot receives a player or average item, updateItem launches a
 * coroutine that collects match stats from the repository, maps each emission to
 * StatisticDataModel rows and emits them into the inherited first or second stats flow. Running
 * jobs are stored per slot, so a new selection cancels the slot's earlier collector. The refresh
 * methods here only send tracking events.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatsTypeGroup
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatGroupHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonData
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.model.SelectionParamPlayer
import com.bradara.uel.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Factory supplies the three assisted values and injection supplies the rest; argType provides
 * both the competition id passed to the base class and the match id used for every stats request
 * and selection route.
 */
class StatsComparisonPlayerMatchViewModel<T : StatsComparisonItemUiModel.TypePlayer> @AssistedInject constructor(
    @Assisted args: StatsComparisonArgs.StatsComparisonPlayerArgs,
    @Assisted private val argType: StatsComparisonPlayerArg.Match,
    @Assisted statsKey: String,
    competitionStructureRepository: CompetitionStructureRepository,
    private val statsComparisonRepository: StatsComparisonRepository,
    statsComparisonMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    remoteSettings: RSRepository,
) : StatsComparisonViewModel<T>(
    argType.competitionId,
    uiResources,
    statsComparisonRepository,
    remoteSettings,
    statsKey,
    statsComparisonMapper,
    trackingHelper,
    competitionThemeFactory,
    competitionStructureRepository,
) {

    /**
     * Always MATCH_STATS and returned as is by getStatsContext.
     */
    private val statsContext: StatsContext = StatsContext.MATCH_STATS
    /**
     * Computed once per instance and sent as statGroups with every playerStats request, whichever
     * slot asks.
     */
    private val statTypeNames = StatGroupHelper.getStatTypeNames()
    /**
     * Keeps at most one live collector per slot; updateItem cancels the stored job before storing
     * the new one.
     */
    private val slotStatsJobs = mutableMapOf<StatsComparisonItemPosition, Job>()

    /**
     * Returned as the error data, so the empty state asks the user to select players, with the
     * default error image as its icon.
     */
    private val emptyStateTitle: AppErrorData = AppErrorData(
        title = ComposeStringBuilder(R.string.stats_comparison_select_players_to_compare),
        iconResId = uiResources.getDefaultResources().errorImage()
    )

    /**
     * Null, so no competition counts as selected in the match context.
     */
    override fun getSelectedCompetitionId(): String? = null
    /**
     * Expects screenUiState to hold a StatsComparisonHomeScreenDataModel; if the first slot holds
     * an Average and the second a Player, the second player's field position picks the groups, and
     * if neither slot holds a Player a null position is passed.
     */
    override fun getStatGroups(): ArrayList<StatsTypeGroup> {
            // Field position of the first slot's player, otherwise of the second slot's player
            val playerFieldPosition =
                ((screenUiState.value as StatsComparisonHomeScreenDataModel).headerFirstSlotItemModel
                        as? StatsComparisonItemUiModel.TypePlayer.Player)?.playerFieldPosition
                    ?: ((screenUiState.value as StatsComparisonHomeScreenDataModel).headerSecondSlotItemModel
                            as? StatsComparisonItemUiModel.TypePlayer.Player)?.playerFieldPosition

            hasAverageStats()

            // Each helper group is copied into a StatsTypeGroup with the same title, types and
            // expanded flag.
            return StatGroupHelper.getPositionStatGroups(playerFieldPosition, StatsContext.MATCH_STATS)
                .mapTo(ArrayList()) { statGroup ->
                    StatsTypeGroup(
                        statGroup.titleResId,
                        statGroup.types,
                        statGroup.isExpanded
                    )
                }
        }
    /**
     * The match context offers no competitions to choose from.
     */
    override fun getCompetitions(): List<Competition> = emptyList()

    override fun getErrorData() = emptyStateTitle

    /**
     * Placed after the property initializers, so it runs once they are set.
     */
    init {
        applyArguments(args)
    }

    /**
     * The pair comes from getComparisonPair for this position; either side becomes null when it is
     * not a SelectedPlayerItem, and the match id always travels in statsComparisonData.
     */
    override fun getItemName(position: StatsComparisonItemPosition): String {

        val (leftItem, rightItem) = getComparisonPair(position)

        val playerParam = SelectionParamPlayer(
            itemPosition = position,
            statsComparisonData = StatsComparisonData.Player.Match(argType.matchId),
            selectedItem = leftItem as? StatsComparisonSelectedItem.SelectedPlayerItem,
            comparingWithItem = rightItem as? StatsComparisonSelectedItem.SelectedPlayerItem,
        )

        // The selection parameters travel as URI-encoded JSON in the route's query string.
        return "PlayerSelection?playerSelectionParam=" +
            Uri.encode(Json.encodeToString(SelectionParamPlayer.serializer(), playerParam))
    }

    override fun updateItem(
        itemPosition: StatsComparisonItemPosition,
        item: StatsComparisonItemUiModel,
        gameId: String?,
    ) {
        // Only TypePlayer items are accepted; any other model fails this cast.
        val typePlayerItem = item as StatsComparisonItemUiModel.TypePlayer
        // Cancelling first stops a slower earlier collector from overwriting the slot with stats
        // for a player who is no longer selected.
        slotStatsJobs[itemPosition]?.cancel()
        slotStatsJobs[itemPosition] = viewModelScope.launch {
            // An Average item shows stats for the player in the opposite slot, a Player item shows
            // its own stats, and any other subtype, such as Select, yields null so nothing is
            // collected.
            val statsFlow = when (typePlayerItem) {
                is StatsComparisonItemUiModel.TypePlayer.Average -> {

                    // The opposite slot must hold a Player when an Average is chosen; for FIRST
                    // that is the second slot and for SECOND the first.
                    val otherPlayerItem = when (itemPosition) {
                        StatsComparisonItemPosition.FIRST -> (screenUiState.value as StatsComparisonHomeScreenDataModel).headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> (screenUiState.value as StatsComparisonHomeScreenDataModel).headerFirstSlotItemModel
                    } as StatsComparisonItemUiModel.TypePlayer.Player

                    statsComparisonRepository.playerStats(
                        matchId = argType.matchId,
                        playerId = otherPlayerItem.playerId,
                        statGroups = statTypeNames
                    )
                }

                is StatsComparisonItemUiModel.TypePlayer.Player -> {
                    statsComparisonRepository.playerStats(
                        matchId = argType.matchId,
                        playerId = typePlayerItem.playerId,
                        statGroups = statTypeNames
                    )
                }

                else -> null
            }

            // Every emission replaces that slot's stats. Each updateItem call starts its own
            // collector in viewModelScope and cancels the slot's earlier one.
            statsFlow?.collect { statsFlowResult ->

                val statsDataModel = statsFlowResult.map { statisticModel ->
                    StatisticDataModel(
                        statisticModel.type,
                        statisticModel.translations,
                        statisticModel.value,
                        statisticModel.averagePerMatch,
                    )
                }

                // The mapped rows go only to the flow of the slot that asked, so the other slot
                // keeps its stats.
                when (itemPosition) {
                    StatsComparisonItemPosition.FIRST -> {
                        firstStatsFlow.emit(
                            value = statsDataModel
                        )
                    }

                    StatsComparisonItemPosition.SECOND -> {
                        secondStatsFlow.emit(
                            value = statsDataModel
                        )
                    }
                }
            }
        }
    }

    /**
     * Only sends the player listing tracking event; no data is reloaded here.
     */
    override fun refresh() {
        trackingHelper.trackComparative(
            "player listing",
            argType.competitionId,
            "players",
            "players/compare/select/"
        )
    }

    /**
     * The second slot starts as the Select placeholder, which updateItem turns into no stats
     * request.
     */
    override fun getSecondItemModel(): StatsComparisonItemUiModel = StatsComparisonItemUiModel.TypePlayer.Select

    /**
     * Only tracks the empty state view with the comparison path.
     */
    override fun refreshUiState() {
        trackingHelper.trackComparative(
            "empty state",
            argType.competitionId,
            "players",
            "players/compare/"
        )
    }

    override fun getStatsContext(): StatsContext = statsContext

    /**
     * Assisted factory for the three runtime values; all other constructor parameters come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            args: StatsComparisonArgs.StatsComparisonPlayerArgs,
            argType: StatsComparisonPlayerArg.Match,
            statsKey: String,
        ): StatsComparisonPlayerMatchViewModel<StatsComparisonItemUiModel.TypePlayer>
    }
}
