/*
 * Drives a screen that compares the season statistics of two players within a competition. Each
 * header slot loads its data through updateItem, which keeps one coroutine job per slot in
 * slotStatsJobs. That job collects a player-stats flow, rebuilds the slot's player with a country
 * flag URL in screenUiState, and hands the statistics to handleSeasonStats. The other overrides
 * read the same two header slots to build navigation routes and stat groups. They also pick the
 * competitions the selector may offer and send tracking events.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatsTypeGroup
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel.TypePlayer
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
 * The assisted parameters come from Factory.create. Everything else is injected, and
 * argType.competitionId is the competition handed to the base class.
 */
class StatsComparisonPlayerCompetitionViewModel<T : StatsComparisonItemUiModel.TypePlayer> @AssistedInject constructor(
    @Assisted private val playerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
    @Assisted private val argType: StatsComparisonPlayerArg.Season,
    @Assisted statsKey: String,
    competitionStructureRepository: CompetitionStructureRepository,
    private val statsComparisonRepository: StatsComparisonRepository,
    statsComparisonMapper: StatsComparisonStatsMapper,
    competitionThemeFactory: CompetitionTheme.Factory,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    trackingHelper: StatsComparisonTrackingHelper,
    private val remoteSettings: RSRepository,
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
    override fun getStatsContext() = StatsContext.SEASON_STATS
    /**
     * Computed once and passed unchanged to every playerStats request, so both slots ask for the
     * same stat types.
     */
    private val statGroups = StatGroupHelper.getStatTypeNames()
    /**
     * Holds at most one running stats job per slot. Each new updateItem call for a slot replaces
     * the job stored for it.
     */
    private val slotStatsJobs = mutableMapOf<StatsComparisonItemPosition, Job>()
    /**
     * The second header slot begins as the Select placeholder until a player is chosen.
     */
    override fun getSecondItemModel(): StatsComparisonItemUiModel = TypePlayer.Select

    /**
     * Built once at construction, using the error icon from the default UI resources cast to
     * CoreUiResources.
     */
    private val emptyStateTitle = AppErrorData(
        title = ComposeStringBuilder(R.string.stats_comparison_select_players_to_compare),
        iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
    )

    override fun getErrorData() = emptyStateTitle

    /**
     * Placed after the property initializers, so statGroups and emptyStateTitle are already
     * set when the arguments are applied.
     */
    init {
        applyArguments(playerArgs)
    }

    /**
     * Here refresh only sends a tracking event for the empty-state screen under
     * "players/compare/". It loads no data.
     */
    override fun refresh() {
        trackingHelper.trackComparative(
            "empty state",
            argType.competitionId,
            "players",
            "players/compare/",
        )
    }


    /**
     * For national-team args, this offers the club competitions that share at least one gender
     * with the current competition. If the current competition is not among the club competitions,
     * MALE is used. For example, a current competition with gender [FEMALE] keeps only club
     * competitions whose gender list contains FEMALE. Otherwise the list holds just the current
     * competition.
     */
    override fun getCompetitions(): List<Competition> {
        return if (playerArgs.isNationalTeam) {
            val clubCompetitions =
                remoteSettings.getCompetitionsForContent(CoreContent.Type.CLUBS, null)
            val currentCompetition =
                clubCompetitions.firstOrNull { it.competitionId == argType.competitionId }
            val targetGenders = currentCompetition?.gender ?: listOf(Gender.MALE)
            // Offer only the club competitions sharing a gender with the current one
            clubCompetitions.filter { it.gender.intersect(targetGenders.toSet()).isNotEmpty() }
        } else {
            listOf(remoteSettings.getCompetition(argType.competitionId))
        }
    }


    /**
     * Returns a path only when both slots hold a Player. For ids 10 and 20 that is
     * "players/comparison/10/20". A Select or Average in either slot gives null.
     */
    override fun getSelectedCompetitionId(): String? {
        val state = screenUiState.value
        val selectedItem = state.headerFirstSlotItemModel as? TypePlayer.Player
        val comparedItem = state.headerSecondSlotItemModel as? TypePlayer.Player
        val firstId = selectedItem?.playerId
        val secondId = comparedItem?.playerId

        return if (firstId != null && secondId != null) {
            "players/comparison/$firstId/$secondId"
        } else {
            null
        }
    }

    override fun getStatGroups(): ArrayList<StatsTypeGroup> {
        // The field position is taken from the first slot when it holds a Player, else from the
        // second. It stays null if neither slot holds a Player.
        val itemPlayer = (screenUiState.value.headerFirstSlotItemModel as? TypePlayer.Player)
            ?.playerFieldPosition
            ?: (screenUiState.value.headerSecondSlotItemModel as? TypePlayer.Player)
                ?.playerFieldPosition

        hasAverageStats()

        // Each position group is mapped to a StatsTypeGroup that keeps its title, types and
        // expanded flag, and the result is wrapped in a new ArrayList.
        return ArrayList(
            StatGroupHelper.getPositionStatGroups(
                position = itemPlayer,
                statsContext = StatsContext.SEASON_STATS,
            ).map { group ->
                StatsTypeGroup(
                    title = group.titleResId,
                    types = group.types,
                    isExpanded = group.isExpanded,
                )
            },
        )
    }

    /**
     * Only sends a tracking event for the player selection listing under
     * "players/compare/select/".
     */
    override fun refreshUiState() {
        trackingHelper.trackComparative(
            "player listing",
            argType.competitionId,
            "players",
            "players/compare/select/",
        )
    }

    /**
     * Builds the navigation route for choosing a player into the given slot. Selected items that
     * are not SelectedPlayerItem become null through the safe casts, and only the allowed
     * competition ids go into the parameter.
     */
    override fun getItemName(position: StatsComparisonItemPosition): String {
        val pair = getComparisonPair(position)
        val selectionParam = SelectionParamPlayer(
            itemPosition = position,
            statsComparisonData = StatsComparisonData.Player.Season(
                competitionIds = getAllowedCompetitionIds(),
            ),
            selectedItem = pair.first as? StatsComparisonSelectedItem.SelectedPlayerItem,
            comparingWithItem = pair.second as? StatsComparisonSelectedItem.SelectedPlayerItem,
        )

        // The JSON text is URI-encoded and put into the route as the query value.
        val param = Uri.encode(Json.encodeToString(SelectionParamPlayer.serializer(), selectionParam))

        return "PlayerSelection?playerSelectionParam=$param"
    }

    /**
     * Loads stats for one slot and keeps that slot updated while the repository flow keeps
     * emitting. A second call for the same slot stops the first load.
     */
    override fun updateItem(
        itemPosition: StatsComparisonItemPosition,
        model: StatsComparisonItemUiModel,
        statsKey: String?,
    ) {
        // A model that is not a TypePlayer throws ClassCastException here, before any job is
        // touched.
        val playerToUpdate = model as StatsComparisonItemUiModel.TypePlayer
        // The earlier job is cancelled first, so its late emissions cannot overwrite the slot
        // after the new selection.
        slotStatsJobs[itemPosition]?.cancel()
        slotStatsJobs[itemPosition] = viewModelScope.launch {
            // Average fetches the stats of the player in the other slot, and Player fetches its
            // own. Any other model, such as Select, yields no flow, so the job finishes without
            // changing state.
            val flow = when (playerToUpdate) {
                is TypePlayer.Average -> {
                    // The average is computed against the player in the other slot
                    val comparedItem = when (itemPosition) {
                        StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotItemModel
                        StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotItemModel
                    } as TypePlayer.Player
                    // The cast above throws if the other slot does not hold a Player, so Average
                    // requires the other slot to be filled.
                    statsComparisonRepository.playerStats(comparedItem.playerId, getAllowedCompetitionIds(), statGroups)
                }
                is TypePlayer.Player -> {
                    statsComparisonRepository.playerStats(playerToUpdate.playerId, getAllowedCompetitionIds(), statGroups)
                }

                else -> null
            }

            // The state is re-read on every emission, so the copy below starts from the latest
            // values and not from the ones at launch.
            flow?.collect { response ->
                val currentState = screenUiState.value
                // Uses the first non-null playerCountryCode among the response values, and only
                // when the args are not for a national team. For national teams it is null.
                val historyFlags = if (!playerArgs.isNationalTeam) {
                    response.values.firstNotNullOfOrNull { it.playerCountryCode }
                } else {
                    null
                }

                (when (itemPosition) {
                    StatsComparisonItemPosition.FIRST -> currentState.headerFirstSlotItemModel
                    StatsComparisonItemPosition.SECOND -> currentState.headerSecondSlotItemModel
                } as? TypePlayer.Player)?.let {
                    // Runs only when the slot currently holds a Player, not for an Average slot.
                    // The player is rebuilt with every field copied except the country logo URL,
                    // which comes from the country code found above.
                    val playerCountryLogoUrl = ClubLogoUrlBuilder.getLogoUrl(
                        fallbackLogoUrl = "https://img.sports-media.example/imgml/flags/70x70/{teamCode}.png",
                        teamId = null,
                        countryCode = historyFlags,
                    )
                    // Only the header slot matching itemPosition is replaced, and the rest of the
                    // state read for this emission is kept.
                    screenUiState.emit(
                        when (itemPosition) {
                            StatsComparisonItemPosition.FIRST -> currentState.copy(
                                headerFirstSlotItemModel = TypePlayer.Player(
                                    playerFieldPosition = it.playerFieldPosition,
                                    playerId = it.playerId,
                                    teamId = it.teamId,
                                    name = it.name,
                                    playerAvatarUrl = it.playerAvatarUrl,
                                    playerTeamLogoUrl = it.playerTeamLogoUrl,
                                    playerCountryLogoUrl = playerCountryLogoUrl,
                                ),
                            )
                            StatsComparisonItemPosition.SECOND -> currentState.copy(
                                headerSecondSlotItemModel = TypePlayer.Player(
                                    playerFieldPosition = it.playerFieldPosition,
                                    playerId = it.playerId,
                                    teamId = it.teamId,
                                    name = it.name,
                                    playerAvatarUrl = it.playerAvatarUrl,
                                    playerTeamLogoUrl = it.playerTeamLogoUrl,
                                    playerCountryLogoUrl = playerCountryLogoUrl,
                                ),
                            )
                        },
                    )
                }
                // Each response entry keeps just its statistics. They are passed on with the slot
                // and statsKey for both Player and Average slots.
                val stats = response.mapValues { it.value.statistics }
                handleSeasonStats(itemPosition, stats, statsKey)
            }
        }
    }

    /**
     * Creates the view model with its per-screen arguments, while Hilt supplies the other
     * constructor dependencies.
     */
    @AssistedFactory
    interface Factory {
        /**
         * args, seasonArgs and statsKey fill the constructor's playerArgs, argType and statsKey,
         * and the type parameter is fixed to TypePlayer.
         */
        fun create(
            args: StatsComparisonArgs.StatsComparisonPlayerArgs,
            seasonArgs: StatsComparisonPlayerArg.Season,
            statsKey: String,
        ): StatsComparisonPlayerCompetitionViewModel<TypePlayer>
    }
}
