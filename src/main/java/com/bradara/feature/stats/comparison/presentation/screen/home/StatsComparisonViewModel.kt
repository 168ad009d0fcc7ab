/*
 * Drives a screen that compares the statistics of two items, players or teams, side by side. Each
 * header slot holds an item model and optional competition switcher data. applyArguments creates
 * the lateinit state from the navigation arguments, so it must run before any method that reads
 * screenUiState or the competition lists. handleSeasonStats picks a competition for a slot, emits
 * that competition's stats into the slot's replaying flow and updates the slot's switcher. The
 * init block combines both flows into card view models and publishes them through statsCardsState,
 * which the screen state itself references.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.clublogo.ClubLogoUrlBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.getDisplayName
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.StatsTypeGroup
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonCardViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.uel.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * defaultCompetitionName is used only to label the placeholder switcher entry. Loading, refreshing
 * and choosing the second item are left to subclasses through the abstract members.
 */
abstract class StatsComparisonViewModel<T : StatsComparisonItemUiModel>(
    internal val statsKey: String,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val repository: StatsComparisonRepository,
    private val remoteSettings: RSRepository,
    defaultCompetitionName: String,
    private val statsMapper: StatsComparisonStatsMapper,
    internal val trackingHelper: StatsComparisonTrackingHelper,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionStructureRepository: CompetitionStructureRepository,
) : ViewModel() {
    /**
     * Set only in applyArguments from the ids returned by getCompetitions. Reading it before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var allowedCompetitionIds: Set<String>

    /**
     * Created in applyArguments rather than in the constructor, so every accessor and the combine
     * body in init depend on applyArguments having run first.
     */
    internal lateinit var screenUiState: MutableStateFlow<StatsComparisonHomeScreenDataModel>

    /**
     * Holds the latest statistics list for the first slot. A replay of 1 keeps the last list, so
     * combine always pairs a new list from one slot with the current list of the other.
     */
    internal val firstStatsFlow = MutableSharedFlow<List<StatisticDataModel>>(replay = 1)

    internal val secondStatsFlow = MutableSharedFlow<List<StatisticDataModel>>(replay = 1)

    /**
     * Starts as Success(null), meaning no cards yet rather than a failure. The same instance is
     * placed into the screen state as statsComparisonData, so card updates appear without copying
     * the screen state.
     */
    internal val statsCardsState = MutableStateFlow<UIState<List<StatsCollapsibleCardViewModel>?>>(
        UIState.Success(null),
    )

    /**
     * Fallback switcher with a single placeholder entry: an empty competition id, the default name
     * and a white circle icon. It is used for selectable items and when the chosen id matches no
     * available competition.
     */
    private val defaultCompetitionSwitcherData: CompetitionSwitcherData =
        CompetitionSwitcherItem(competitionId = "", competitionName = defaultCompetitionName, competitionIcon = R.drawable.circle_white_vector).let { item ->
            CompetitionSwitcherData(items = listOf(item), selectedItem = item)
        }
    /**
     * Empty in the match statistics context; otherwise it has one entry per competition from
     * getCompetitions, in that order.
     */
    private lateinit var competitionSwitcherItems: List<CompetitionSwitcherItem>

    /**
     * The icon comes from the default resources cast to CoreUiResources; that cast throws
     * ClassCastException if the provider returns another type.
     */
    internal val errorData = AppErrorData(
        title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
        iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
    )

    /**
     * True when either slot holds a player average or a team average model.
     */
    fun hasAverageStats() =
        screenUiState.value.headerFirstSlotItemModel is StatsComparisonItemUiModel.TypePlayer.Average ||
            screenUiState.value.headerFirstSlotItemModel is StatsComparisonItemUiModel.TypeTeam.Average ||
            screenUiState.value.headerSecondSlotItemModel is StatsComparisonItemUiModel.TypePlayer.Average ||
            screenUiState.value.headerSecondSlotItemModel is StatsComparisonItemUiModel.TypeTeam.Average

    fun getAllowedCompetitionIds() = allowedCompetitionIds

    /**
     * Branches are checked in order. No switcher items gives null, and exactly one item is
     * preselected whatever the model. A selectable item gets the placeholder switcher, and a
     * detailed item mirrors the other slot's selection. Anything else starts at the first
     * competition. Example: with items A and B, a detailed model in FIRST gets B while SECOND has
     * B selected, and falls back to A when SECOND has no switcher data.
     */
    fun resolveCompetitionSwitcherData(
        comparisonItemPosition: StatsComparisonItemPosition,
        itemModel: StatsComparisonItemUiModel,
    ): CompetitionSwitcherData? =
        if (competitionSwitcherItems.isEmpty()) {
            null
        } else if (competitionSwitcherItems.size == 1) {
            competitionSwitcherItems.first().let { item -> CompetitionSwitcherData(competitionSwitcherItems, selectedItem = item) }
        } else if (itemModel.isSelectable) {
            defaultCompetitionSwitcherData
        } else if (itemModel.isDetailed) {
            // This branch reads screenUiState, so it must only be reached after applyArguments has
            // assigned it.
            val selectedItem = when (comparisonItemPosition) {
                StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem
                StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem
            } ?: competitionSwitcherItems.first()
            CompetitionSwitcherData(items = competitionSwitcherItems, selectedItem = selectedItem)
        } else {
            if (competitionSwitcherItems.size > 1) {
                competitionSwitcherItems.first().let { item -> CompetitionSwitcherData(competitionSwitcherItems, selectedItem = item) }
            } else {
                null
            }
        }

    fun getScreenUiState() = screenUiState

    /**
     * Updates one slot only: its switcher field and its stats flow. The other slot's values are
     * left untouched.
     */
    suspend fun handleSeasonStats(
        comparisonItemPosition: StatsComparisonItemPosition,
        itemStatsSeasonsCompetitionsData: Map<String, List<StatisticModel>>,
        selectedCompetitionId: String?,
    ) {
        // Only competitions for which this item has data remain selectable, kept in the order of
        // competitionSwitcherItems.
        val availableCompetitionSwitcherItems = competitionSwitcherItems.filter { itemStatsSeasonsCompetitionsData.keys.contains(it.competitionId) }

        // An explicit id wins even if it has no data. Otherwise the other slot's selection is
        // reused when this item has data for it, else the map's first key. Example: the other slot
        // is on B with keys {A, B}, giving B; with keys {A}, giving A. With a null id and an empty
        // map, keys.first() throws NoSuchElementException.
        val calculatedSelectedCompetitionId = if (selectedCompetitionId != null) {
            selectedCompetitionId
        } else {
            when (comparisonItemPosition) {
                StatsComparisonItemPosition.FIRST -> screenUiState.value.headerSecondSlotCompetitionSwitcherData
                StatsComparisonItemPosition.SECOND -> screenUiState.value.headerFirstSlotCompetitionSwitcherData
            }?.selectedItem?.competitionId?.takeIf { compId -> availableCompetitionSwitcherItems.any { it.competitionId == compId } }
                ?: itemStatsSeasonsCompetitionsData.keys.first()
        }
        // If the chosen id is not among the available items, such as an explicit id without data,
        // the placeholder switcher is shown instead.
        val selectedItem = availableCompetitionSwitcherItems.firstOrNull { it.competitionId == calculatedSelectedCompetitionId }
        val competitionSwitcherData = if (selectedItem != null) {
            CompetitionSwitcherData(availableCompetitionSwitcherItems, selectedItem)
        } else {
            defaultCompetitionSwitcherData
        }

        // A missing key yields an empty list, which is still emitted, so the other slot's stats
        // are combined against nothing.
        val statistics = itemStatsSeasonsCompetitionsData[calculatedSelectedCompetitionId].orEmpty().map { statisticModel ->
            StatisticDataModel(type = statisticModel.type, translations = statisticModel.translations, value = statisticModel.value, averagePerMatch = statisticModel.averagePerMatch)
        }
        // The subclass refresh hook runs before the empty list is emitted.
        if (statistics.isEmpty()) {
            refreshUiState()
        }

        when (comparisonItemPosition) {
            StatsComparisonItemPosition.FIRST -> {
                firstStatsFlow.emit(statistics)
                screenUiState.value =
                    screenUiState.value.copy(
                        headerFirstSlotCompetitionSwitcherData = competitionSwitcherData,
                    )
            }
            StatsComparisonItemPosition.SECOND -> {
                secondStatsFlow.emit(statistics)
                screenUiState.value =
                    screenUiState.value.copy(
                        headerSecondSlotCompetitionSwitcherData = competitionSwitcherData,
                    )
            }
        }
    }

    init {
        // Collection starts at construction, but combine produces nothing until both flows have a
        // value. By then applyArguments must have created screenUiState, which the body reads.
        viewModelScope.launch {
            // Reruns on every emission of either flow and rebuilds all cards from the latest pair
            // of lists and the current slot models.
            combine(firstStatsFlow, secondStatsFlow) { firstItemStats, secondItemStats ->
                val statsCardGroups = getStatGroups()

                val firstItemModel: StatsComparisonItemUiModel = screenUiState.value.headerFirstSlotItemModel
                val secondItemModel: StatsComparisonItemUiModel = screenUiState.value.headerSecondSlotItemModel
                // Cards follow the group order from getStatGroups and the type order within each
                // group; a group left with no rows is dropped.
                statsCardGroups.mapNotNull { cardGroup ->
                    val cardRows = cardGroup.types.mapNotNull { statsType ->
                        val firstStats = firstItemStats.firstOrNull { statsModel -> statsModel.type == statsType.name }
                        val secondStats = secondItemStats.firstOrNull { statsModel -> statsModel.type == statsType.name }
                        // The title is the stat name in the current language, taken from the first
                        // slot or else the second. A stat without that translation on either side
                        // produces no row.
                        val title =
                            firstStats?.translations?.name?.get(LanguageHelper.getCurrentLanguage().name)
                                ?: secondStats?.translations?.name?.get(LanguageHelper.getCurrentLanguage().name)
                                    ?: return@mapNotNull null

                        val firstItemValue: Float
                        val secondItemValue: Float
                        // An average item has no stats of its own, so both values come from the
                        // other slot's averagePerMatch. The average side shows the same-position,
                        // all-players or all-teams figure; the real side shows its own per-match
                        // figure. Only the first matching branch applies, so a first-slot average
                        // wins over a second-slot one. Missing or unparseable strings become 0f.
                        when {
                            // Example: the first slot is a player average with a field position,
                            // and the second slot's averagePerMatch has playersSamePosition "2.5"
                            // and player "3.1". The first side then shows 2.5 and the second 3.1.
                            firstItemModel is StatsComparisonItemUiModel.TypePlayer.Average -> {
                                firstItemValue =
                                    if (firstItemModel.fieldPositionOrdinal != null) {
                                        secondStats?.averagePerMatch?.playersSamePosition?.toFloatOrNull() ?: 0f
                                    } else {
                                        secondStats?.averagePerMatch?.allPlayers?.toFloatOrNull() ?: 0f
                                    }
                                secondItemValue = secondStats?.averagePerMatch?.player?.toFloatOrNull() ?: 0f
                            }
                            secondItemModel is StatsComparisonItemUiModel.TypePlayer.Average -> {
                                firstItemValue = firstStats?.averagePerMatch?.player?.toFloatOrNull() ?: 0f
                                secondItemValue =
                                    if (secondItemModel.fieldPositionOrdinal != null) {
                                        firstStats?.averagePerMatch?.playersSamePosition?.toFloatOrNull() ?: 0f
                                    } else {
                                        firstStats?.averagePerMatch?.allPlayers?.toFloatOrNull() ?: 0f
                                    }
                            }
                            // Team averages have no position variant, so the average side always
                            // uses the all-teams figure.
                            firstItemModel is StatsComparisonItemUiModel.TypeTeam.Average -> {
                                firstItemValue = secondStats?.averagePerMatch?.allTeams?.toFloatOrNull() ?: 0f
                                secondItemValue = secondStats?.averagePerMatch?.team?.toFloatOrNull() ?: 0f
                            }
                            secondItemModel is StatsComparisonItemUiModel.TypeTeam.Average -> {
                                firstItemValue = firstStats?.averagePerMatch?.team?.toFloatOrNull() ?: 0f
                                secondItemValue = firstStats?.averagePerMatch?.allTeams?.toFloatOrNull() ?: 0f
                            }
                            else -> {
                                // Without an average model each side shows its own value, or 0f
                                // when that side lacks the stat.
                                firstItemValue = firstStats?.value ?: 0f
                                secondItemValue = secondStats?.value ?: 0f
                            }
                        }

                        // Detailed formatting applies to both sides if either slot is detailed,
                        // keeping the two values in the same format.
                        val isDetailedStats = firstItemModel.isDetailed || secondItemModel.isDetailed

                        // The layout is picked by stat name: the two accuracy stats get a circle
                        // on each side, possession gets one central circle, and all other stats
                        // get horizontal bars.
                        StatsRowViewModel(
                            displayName = title,
                            homeDisplayValue = statsMapper.formatStat(statsType.name, firstItemValue, isDetailedStats = isDetailedStats),
                            awayDisplayValue = statsMapper.formatStat(statsType.name, secondItemValue, isDetailedStats = isDetailedStats),
                            homeStatValue = firstItemValue,
                            awayStatsValue = secondItemValue,
                            type =
                            when (statsType.name) {
                                "passes_accuracy", "cross_accuracy" -> StatsRowViewModelType.SIDES_CIRCULAR
                                "ball_possession" -> StatsRowViewModelType.CENTER_CIRCULAR
                                else -> StatsRowViewModelType.HORIZONTAL
                            },
                        )
                    }

                    if (cardRows.isEmpty()) {
                        null
                    } else {
                        StatsComparisonCardViewModel(cardGroup, cardRows)
                    }
                }
            }.collect { cards ->
                if (cards.isEmpty()) {
                    // If no group produced any row, the state becomes Error rather than an empty
                    // success.
                    statsCardsState.value = UIState.Error()
                } else {
                    statsCardsState.value = UIState.Success(cards)
                }
            }
        }
    }

    /**
     * Must be called before anything else reads this view model's state. It fills the lateinit
     * fields, builds the initial screen state, then asks the subclass to load the first slot and
     * refresh.
     */
    fun applyArguments(argument: StatsComparisonArgs) {
        val competitions = getCompetitions()
        allowedCompetitionIds = getCompetitions().map { competition -> competition.competitionId }.toSet()
        // Match statistics get no competition switcher items, so both slots resolve to null
        // switcher data.
        competitionSwitcherItems = if (getStatsContext() == StatsContext.MATCH_STATS) {
            emptyList<CompetitionSwitcherItem>()
        } else {
            competitions.map { competition ->
                CompetitionSwitcherItem(
                    competitionId = competition.competitionId,
                    competitionName = getDisplayName(competition, null, null),
                    competitionIcon = competitionThemeFactory.create(competition.competitionId, null, null).resources.competitionLogoId(null),
                )
            }
        }
        // The first slot always holds the item described by the arguments; the second slot comes
        // from getSecondItemModel.
        val firstItemModel =
            when (val arg = argument) {
                is StatsComparisonArgs.StatsComparisonPlayerArgs -> {
                    // National team players get no country logo URL; other players get a flag URL
                    // built from their country code.
                    StatsComparisonItemUiModel.TypePlayer.Player(
                        playerFieldPosition = arg.fieldPosition,
                        playerAvatarUrl = arg.playerImageUrl,
                        playerId = arg.playerId,
                        teamId = arg.teamId,
                        name = arg.playerDisplayName,
                        playerTeamLogoUrl = arg.teamLogoUrl,
                        playerCountryLogoUrl = if (arg.isNationalTeam) null else ClubLogoUrlBuilder.getLogoUrl("https://img.example/flags/70x70/{teamCode}.png", null, arg.playerCountryCode),
                    )
                }
                is StatsComparisonArgs.StatsComparisonTeamArgs -> {
                    StatsComparisonItemUiModel.TypeTeam.Team(
                        teamLogoUrl = arg.teamLogoUrl,
                        teamId = arg.teamId,
                        name = arg.teamName,
                        country = arg.teamCountryName,
                        isNational = arg.isNationalTeam,
                    )
                }
            }

        // Both slots' switcher data is resolved while this value is built, before screenUiState is
        // assigned. Only branches of resolveCompetitionSwitcherData that don't read it can run
        // here.
        screenUiState =
            MutableStateFlow(
                StatsComparisonHomeScreenDataModel(
                    headerBackgroundResId = (uiResources.getDefaultResources() as CoreUiResources).getBackgroundImageResId(),
                    shareUrl = null,
                    headerFirstSlotItemModel = firstItemModel,
                    headerFirstSlotCompetitionSwitcherData =
                    resolveCompetitionSwitcherData(
                        StatsComparisonItemPosition.FIRST,
                        firstItemModel,
                    ),
                    headerSecondSlotItemModel = getSecondItemModel(),
                    headerSecondSlotCompetitionSwitcherData =
                    resolveCompetitionSwitcherData(
                        StatsComparisonItemPosition.SECOND,
                        getSecondItemModel(),
                    ),
                    statsComparisonData = statsCardsState,
                    shouldOpenInitialSelection = true,
                ),
            )

        // Runs after screenUiState is assigned. The null competition id leaves the competition
        // choice open, so that handleSeasonStats, if reached, falls back to the other slot or the
        // first key.
        updateItem(
            position = StatsComparisonItemPosition.FIRST,
            itemModel = firstItemModel,
            selectedCompetitionId = null,
        )

        refreshUiState()
    }

    /**
     * Always puts the given slot's selected item first and the other slot's second, so callers get
     * the same pair shape for either position.
     */
    fun getComparisonPair(comparisonItemPosition: StatsComparisonItemPosition) =
        when (comparisonItemPosition) {
            StatsComparisonItemPosition.FIRST -> screenUiState.value.headerFirstSlotItemModel.selectedItem to screenUiState.value.headerSecondSlotItemModel.selectedItem
            StatsComparisonItemPosition.SECOND -> screenUiState.value.headerSecondSlotItemModel.selectedItem to screenUiState.value.headerFirstSlotItemModel.selectedItem
        }

    fun resolveDefaultPhase() {
        // With one allowed competition, that one is used directly. With several, a competition
        // counts only if both slots have the same one selected; otherwise the result is null.
        val competitionId =
            if (getAllowedCompetitionIds().size == 1) {
                getAllowedCompetitionIds().single()
            } else {
                screenUiState.value.headerFirstSlotCompetitionSwitcherData?.selectedItem?.competitionId
                    .takeIf { competitionId ->
                        competitionId == screenUiState.value.headerSecondSlotCompetitionSwitcherData?.selectedItem?.competitionId
                    }
            }

        val defaultPhase =
            competitionId
                ?.let { competitionId -> remoteSettings.getCompetition(competitionId).competitionSlugsByPhase?.keys?.firstOrNull { competitionStructureRepository.getPhaseOrDefault(competitionId, DEFAULT_PHASE) == it } }

        getSelectedCompetitionId()
    }

    /**
     * Clears the six caches held by the repository's local data source when the view model is
     * discarded.
     */
    override fun onCleared() {
        super.onCleared()
        repository.localDataSource.apply {
            teamCache.clear()
            comparisonCache.clear()
            playerCache.clear()
            statsCache.clear()
            groupCache.clear()
            rankingCache.clear()
        }
    }

    abstract fun getSelectedCompetitionId(): String?

    abstract fun getCompetitions(): List<Competition>

    abstract fun getStatsContext(): StatsContext

    abstract fun getItemName(position: StatsComparisonItemPosition): String

    abstract fun getSecondItemModel(): StatsComparisonItemUiModel

    /**
     * Called by applyArguments for the first slot, with a null competition id, once screenUiState
     * exists.
     */
    abstract fun updateItem(position: StatsComparisonItemPosition, itemModel: StatsComparisonItemUiModel, selectedCompetitionId: String?)

    /**
     * Supplies the card groups and stat types that the combine body turns into rows; it is read
     * again on every emission.
     */
    abstract fun getStatGroups(): ArrayList<StatsTypeGroup>

    /**
     * Called at the end of applyArguments and by handleSeasonStats when the selected competition
     * has no statistics.
     */
    abstract fun refreshUiState()

    abstract fun getErrorData(): AppErrorData

    abstract fun refresh()

    companion object {
        // Phase key passed to getPhaseOrDefault in resolveDefaultPhase.
        private const val DEFAULT_PHASE = "defaultPhase"
    }
}
