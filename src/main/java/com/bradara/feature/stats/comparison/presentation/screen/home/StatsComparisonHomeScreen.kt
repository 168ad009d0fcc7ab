/*
 * Renders a two-slot stats comparison screen: a collapsing header that holds the two compared
 * items and their competition switchers, and a list of collapsible stats cards below it. A
 * serialized selection coming back from navigation is decoded and written into the matching header
 * slot. It is then reported to tracking and passed to the view model, which reloads the cards.
 * Choosing a competition in the header updates the switchers the same way. All screen state lives
 * in the view model's screenUiState flow, which these composables read and overwrite with copies,
 * while the card list is collected from a separate flow held inside that state.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.ui.player.StatsContext
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.stats.comparison.components.extensions.fieldPositionName
import com.bradara.feature.stats.comparison.components.header.StatsComparisonHeaderComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel.TypePlayer
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel.TypeTeam
import com.bradara.feature.stats.comparison.components.stats.StatsCollapsibleComponent
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectedItemParam

import kotlinx.coroutines.delay

import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Wires the view model to the header and the card list; every header change is a copy of
 * screenUiState written back, followed by updateItem so the cards reload.
 */
@Suppress("LongMethod")
@Composable
internal fun StatsComparisonHomeScreen(
    navController: NavController,
    serializedParam: String?,
    viewModel: StatsComparisonViewModel<*>,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit
) {

    // Keyed on the serialized param, so the effect runs again only when a new selection string
    // arrives; a null param does nothing.
    LaunchedEffect(key1 = serializedParam) {
        serializedParam?.let { data ->
            val selectedItemParam: SelectedItemParam =
                JsonSerializer.json.decodeFromString(SelectedItemParam.serializer(), data)
            // This holds the flow itself, not a snapshot, so each later read of updatedState.value
            // sees the slot that was just written.
            val updatedState = viewModel.screenUiState
            // Resolved before the state write so the chosen slot gets its item and its switcher
            // data in a single copy.
            val competitionSwitcherDataUpdated = viewModel.resolveCompetitionSwitcherData(
                comparisonItemPosition = selectedItemParam.itemPosition,
                itemModel = selectedItemParam.item
            )

            // Only the slot named by itemPosition is replaced; the other slot keeps its current
            // item and switcher data.
            when (selectedItemParam.itemPosition) {
                StatsComparisonItemPosition.FIRST -> updatedState.value =
                    updatedState.value.copy(
                        headerFirstSlotItemModel = selectedItemParam.item,
                        headerFirstSlotCompetitionSwitcherData = competitionSwitcherDataUpdated
                    )

                StatsComparisonItemPosition.SECOND -> updatedState.value =
                    updatedState.value.copy(
                        headerSecondSlotItemModel = selectedItemParam.item,
                        headerSecondSlotCompetitionSwitcherData = competitionSwitcherDataUpdated
                    )
            }

            val statsContext: StatsContext = viewModel.getStatsContext()
            // Read after the write, so one of these is the new selection and the other is whatever
            // the opposite slot already held.
            val itemA = updatedState.value.headerFirstSlotItemModel
            val itemB = updatedState.value.headerSecondSlotItemModel
            val trackingHelper: StatsComparisonTrackingHelper = viewModel.trackingHelper
            // As an expression this when must cover every StatsContext value, so adding a context
            // needs a section label here.
            val section: String = when (statsContext) {
                StatsContext.SEASON_STATS -> "season stats"
                StatsContext.MATCH_STATS -> "match stats"
            }
            val statsKey: String = viewModel.statsKey
            // Only the six pairings below are tracked; any other pairing, such as two averages or
            // a team against a player, sends no event. For example, team 12 in slot one against
            // team 7 in slot two gives "teams/compare/12/7".
            when {
                itemA is TypeTeam.Team && itemB is TypeTeam.Team -> {
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "teams",
                        "teams/compare/${itemA.teamId}/${itemB.teamId}"
                    )
                }

                itemA is TypeTeam.Team && itemB is TypeTeam.Average -> {
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "teams",
                        "teams/compare/${itemA.teamId}/allteams"
                    )
                }

                // With the average in the first slot, the path still puts the real team id first
                // and "allteams" last.
                itemA is TypeTeam.Average && itemB is TypeTeam.Team -> {
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "teams",
                        "teams/compare/${itemB.teamId}/allteams"
                    )
                }

                itemA is TypePlayer.Player && itemB is TypePlayer.Player -> {
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "players",
                        "players/compare/${itemA.playerId}/${itemB.playerId}"
                    )
                }

                // A player average is named by its field position, so Player 5 against a defenders
                // average becomes "players/compare/5/" followed by fieldPositionName of that
                // ordinal.
                itemA is TypePlayer.Player && itemB is TypePlayer.Average -> {
                    val fieldPosition = fieldPositionName(itemB.fieldPositionOrdinal)
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "players",
                        "players/compare/${itemA.playerId}/$fieldPosition"
                    )
                }

                itemA is TypePlayer.Average && itemB is TypePlayer.Player -> {
                    val fieldPosition = fieldPositionName(itemA.fieldPositionOrdinal)
                    trackingHelper.trackComparative(
                        section,
                        statsKey,
                        "players",
                        "players/compare/${itemB.playerId}/$fieldPosition"
                    )
                }
            }

            // Set before updateItem so the list shows progress instead of the cards of the
            // previous pairing.
            viewModel.statsCardsState.value = UIState.Loading

            // A null competition id is passed here, unlike the header callback, which passes the
            // picked competition.
            viewModel.updateItem(selectedItemParam.itemPosition, selectedItemParam.item, null)

            // Runs after updateItem so the share text uses the competition id chosen for the new
            // pair.
            updatedState.value =
                updatedState.value.copy(shareUrl = viewModel.getSelectedCompetitionId())
        }
    }

    val currentState = viewModel.screenUiState.collectAsState()

    // Runs once when the screen enters composition. The flag is cleared before the delay, so a
    // later entry does not open the picker again. After a 1000 ms pause it navigates to the route
    // that getItemName gives for the second slot.
    LaunchedEffect(Unit) {
        if (currentState.value.shouldOpenInitialSelection) {
            viewModel.screenUiState.value =
                viewModel.screenUiState.value.copy(shouldOpenInitialSelection = false)
            delay(1000L)
            navController.navigate(
                viewModel.getItemName(StatsComparisonItemPosition.SECOND)
            )
        }
    }

    // The card list is a flow of its own inside the screen state, collected here with lifecycle
    // awareness.
    val collapsibleCardViewModels =
        currentState.value.statsComparisonData.collectAsStateWithLifecycle()

    val flexibleAppBarHeight = AppBarConfig.Standard.toolbarHeight

    // Remembered once, so later changes to headerBackgroundResId do not reach the header's
    // defaultSelectedTab.
    val backgroundColor = remember { currentState.value.headerBackgroundResId }
    val headerSecondSelectorState: CollapsingToolbarScaffoldState =
        rememberCollapsingToolbarScaffoldState()

    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = headerSecondSelectorState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Standard,
        toolbar = {
            StatsComparisonHeaderComponent(
                state = headerSecondSelectorState,
                toolbarHeight = flexibleAppBarHeight,
                defaultSelectedTab = backgroundColor,
                firstItem = currentState.value.headerFirstSlotItemModel,
                firstCompetition = currentState.value.headerFirstSlotCompetitionSwitcherData,
                secondItem = currentState.value.headerSecondSlotItemModel,
                secondCompetition = currentState.value.headerSecondSlotCompetitionSwitcherData,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed,
                shareText = currentState.value.shareUrl,
                navController = navController,
                createNavigationDestination = viewModel::getItemName,
                onItemClick = viewModel::refresh,
            ) { itemPosition, item ->
                val currentValue = viewModel.screenUiState.value
                // A competition picked in one slot is copied into the other slot's switcher only
                // when that other slot's item isDetailed; otherwise the other switcher stays as it
                // was.
                when (itemPosition) {
                    StatsComparisonItemPosition.FIRST -> {
                        val headerFirstSlotCompetitionSwitcherData = currentValue
                            .headerFirstSlotCompetitionSwitcherData?.withSelectedItem(item)
                        val hasTwoHeaderWithLogo =
                            currentValue.headerSecondSlotItemModel.isDetailed

                        // If the second switcher is null or the first item is not detailed, the
                        // elvis falls back to the existing second-slot data, which may itself be
                        // null.
                        val headerSecondSlotCompetitionSwitcherData = currentValue
                            .headerSecondSlotCompetitionSwitcherData?.withSelectedItem(item)
                            .takeIf { hasTwoHeaderWithLogo }
                            ?: currentValue.headerSecondSlotCompetitionSwitcherData

                        val updatedState = currentValue.copy(
                            headerFirstSlotCompetitionSwitcherData = headerFirstSlotCompetitionSwitcherData,
                            headerSecondSlotCompetitionSwitcherData = headerSecondSlotCompetitionSwitcherData
                        )
                        // Written before updateItem so that the item model read on the next line
                        // comes from the updated state.
                        viewModel.screenUiState.value = updatedState
                        viewModel.updateItem(
                            itemPosition,
                            viewModel.screenUiState.value.headerFirstSlotItemModel,
                            item.competitionId
                        )
                    }

                    StatsComparisonItemPosition.SECOND -> {

                        val headerSecondSlotCompetitionSwitcherData = currentValue
                            .headerSecondSlotCompetitionSwitcherData
                            ?.withSelectedItem(item)

                        // Mirror of the FIRST branch: here it is the first slot whose item must be
                        // detailed before its switcher follows the pick.
                        val hasTwoHeaderWithLogo =
                            currentValue.headerFirstSlotItemModel.isDetailed

                        val headerFirstSlotCompetitionSwitcherData = currentValue
                            .headerFirstSlotCompetitionSwitcherData
                            ?.withSelectedItem(item)
                            .takeIf { hasTwoHeaderWithLogo }
                            ?: currentValue.headerFirstSlotCompetitionSwitcherData

                        // Same steps as the FIRST branch: copy, store, then reload the cards for
                        // the second slot's item with the picked competition id.
                        currentValue.copy(
                            headerSecondSlotCompetitionSwitcherData = headerSecondSlotCompetitionSwitcherData,
                            headerFirstSlotCompetitionSwitcherData = headerFirstSlotCompetitionSwitcherData,
                        ).also {
                            viewModel.screenUiState.value = it
                            viewModel.updateItem(
                                position = itemPosition,
                                itemModel = viewModel.screenUiState.value.headerSecondSlotItemModel,
                                selectedCompetitionId = item.competitionId
                            )
                        }
                    }
                }
                // Applied after either branch so the share text follows the competition that
                // updateItem now holds as selected.
                viewModel.screenUiState.value = viewModel.screenUiState.value.copy(
                    shareUrl = viewModel.getSelectedCompetitionId()
                )
            }
        },
        content = {
            StatsComparisonComponent(
                uiState = collapsibleCardViewModels.value,
                errorData = viewModel.errorData,
                successData = viewModel.getErrorData(),
            )
        },
    )
}

/**
 * Maps the card state to one of three views; a null state, or any other state, renders nothing.
 */
@Composable
@Suppress("INACCESSIBLE_TYPEALIAS")
internal fun StatsComparisonComponent(
    uiState: UIState<*>?,
    errorData: AppErrorData,
    successData: AppErrorData,
) {
    when (uiState) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> AppErrorComponent(
            data = errorData
        )

        is UIState.Success<*> -> {
            // The success payload is cast without a check to a nullable list of card view models;
            // a null list is handled by StatsComparisonData.
            @Suppress("UNCHECKED_CAST")
            val data = uiState.data as List<StatsCollapsibleCardViewModel>?
            StatsComparisonData(data, successData)
        }

        else -> Unit
    }
}

/**
 * Shows the cards in a spaced lazy column. A null list shows the error component 150 dp down
 * instead, while an empty list shows an empty column.
 */
@Composable
internal fun StatsComparisonData(
    list: List<StatsCollapsibleCardViewModel>?,
    errorData: AppErrorData
) {
    list?.let {
        val views = list.map {
            // Each card gets a remembered expanded flag that is set from isExpanded() only on
            // first composition; later toggles live in this state, not in the view model.
            Pair(it, remember { mutableStateOf(value = it.isExpanded()) })
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.itemSpacing)
        ) {
            // Each card receives its view model and its own expanded state, so expanding one card
            // leaves the others unchanged.
            items(views) { item ->
                StatsCollapsibleComponent(item.first, item.second)
            }
        }
    } ?: AppErrorComponent(
        modifier = Modifier.padding(top = 150.dp),
        data = errorData
    )
}
