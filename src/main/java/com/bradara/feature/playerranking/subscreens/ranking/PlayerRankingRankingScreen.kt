/*
 * Renders the player ranking tab: a row of active filter chips, then either a lazy list of ranking
 * items or an error message, with a filter button drawn over them in the same Box.
 * PlayerRankingRankingScreen counts the selected positions and teams once, and that count sets the
 * list padding, the empty-state text and the badge on the filter button. ListOfFilters sends a
 * tracking event and then the caller's callback for each chip tap. ListOfPlayers picks a card, an
 * ad banner or a custom ranking row for each item by its runtime type. Filter state comes in as
 * parameters and changes are only reported back through callbacks.
 */
package com.bradara.feature.playerranking.subscreens.ranking

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions
import com.bradara.feature.playerranking.models.CustomPlayerRankingCard
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import com.bradara.ucl.ui.playerranking.data.PlayerRankingItem
import com.bradara.feature.playerranking.models.SrpBannerCard
import com.bradara.feature.playerranking.ui.card.component.PlayerRankingCardComponent
import com.bradara.feature.playerranking.ui.custom.CustomRankingComponent
import com.bradara.feature.playerranking.ui.custom.CustomRankingFavouriteCardComponent
import com.bradara.feature.playerranking.ui.custom.CustomRankingRowComponent
import com.bradara.android.core.component.ui.compose.buttons.AnchorChip
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFiltersButtonComponent
import com.bradara.uel.R
import me.onebone.toolbar.CollapsingToolbarScaffoldState

/**
 * Callers must pass every callback except onFilterClick, which defaults to doing nothing, so
 * leaving it out still sends the tracking event but has no other effect.
 */
@Composable
internal fun PlayerRankingRankingScreen(
    players: List<PlayerRankingItem>,
    filterScreenState: PlayerRankingFilterScreenState,
    toolbarState: CollapsingToolbarScaffoldState,
    onClickPlayer: (playerId: String, List<*>) -> Unit,
    onTeamClicked: (TeamData) -> Unit,
    onPositionClicked: (PositionData) -> Unit,
    onClearAllClicked: () -> Unit,
    onFilterClick: () -> Unit = {},
    onSelectFavouriteClick: () -> Unit,
    onCustomRankingCardClick: (CustomPlayerRankingType) -> Unit,
) {
    // For example, two selected positions and one selected team give 3; zero means no chips are
    // shown.
    val selectedTags = filterScreenState.selectedPositions.size + filterScreenState.selectedTeams.size
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            ListOfFilters(
                filterScreenState = filterScreenState,
                onTeamClicked = onTeamClicked,
                onPositionClicked = onPositionClicked,
                onClearAllClicked = onClearAllClicked,
            )

            // The list appears only if at least one PlayerCard is present, so an empty list, or
            // one holding only banners or custom rows, falls through to the error view.
            if (players.any { it is PlayerCard }) {
                ListOfPlayers(
                    showTopPadding = selectedTags > 0,
                    items = players,
                    onSelectFavouriteClick = onSelectFavouriteClick,
                    onPlayerClick = onClickPlayer,
                    onCardClick = onCustomRankingCardClick,
                )
            } else {
                // With filters active, an empty result is reported as a filter miss; otherwise the
                // generic no-players text is used.
                val text = if (selectedTags > 0) {
                    stringResource(id = R.string.player_ranking_filters_empty_result)
                } else {
                    stringResource(id = R.string.player_ranking_no_players_available)
                }
                // The icon comes from the default UI resources, cast to CoreUiResources to reach
                // errorIcon.
                AppErrorComponent(
                    modifier = Modifier.fillMaxSize(),
                    data = AppErrorData(
                        ComposeStringBuilder(text),
                        (LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
                    ),
                )
            }
        }
        // The theme spacing is turned into a whole number of dp, dropping any fraction.
        val fabSpacing = UefaTheme.sizes.spacing.m.value.toInt()
        // Keyed only on the toolbar's max and min heights, so the value is recomputed when that
        // range changes, not while the toolbar collapses or expands.
        val fabHeight by remember(
            toolbarState.toolbarState.maxHeight,
            toolbarState.toolbarState.minHeight,
        ) {
            // The pixel range divided by system density gives dp: max 600 px, min 150 px at
            // density 3 gives 150, plus a spacing of 16 makes 166 dp of bottom padding; maxOf
            // keeps the result from going below 0.
            mutableStateOf(
                maxOf(
                    fabSpacing +
                        ((toolbarState.toolbarState.maxHeight - toolbarState.toolbarState.minHeight) /
                            Resources.getSystem().displayMetrics.density).toInt(),
                    0,
                ),
            )
        }

        // Placed after the Column inside the Box, so it is drawn above the list and error view.
        PlayerRankingFiltersButtonComponent(
            modifier = Modifier
                .padding(
                    bottom = fabHeight.dp,
                ).clickable {
                    // The click is tracked before the callback runs.
                    GlobalTrackerHelper.Click.trackClick(PlayerRankingTrackingDefinitions.openFilterClick)
                    onFilterClick()
                },
            count = selectedTags,
        )
    }
}

/**
 * Lays out ranking items in a lazy column whose content padding leaves 100 dp of empty space after
 * the last item.
 */
@Composable
private fun ListOfPlayers(
    items: List<PlayerRankingItem>,
    onSelectFavouriteClick: () -> Unit,
    showTopPadding: Boolean,
    onPlayerClick: (String, List<*>) -> Unit,
    onCardClick: (CustomPlayerRankingType) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .background(
                color = UefaTheme.colors.background.primary,
                shape = RectangleShape,
            )
            .fillMaxSize(),
        contentPadding = PaddingValues(bottom = 100.dp),
    ) {
        // No key is given and the index is unused, so rows are identified by their position in the
        // list.
        itemsIndexed(items) { _, item ->
            val modifier = if (showTopPadding) {
                Modifier.padding(bottom = UefaTheme.sizes.spacing.cardSpacing)
            } else {
                Modifier.padding(top = UefaTheme.sizes.spacing.cardSpacing)
            }
            // An item that matches none of these three types renders nothing.
            when (item) {
                is PlayerCard -> {
                    PlayerRankingCardComponent(modifier, item.data) {
                        // Forwards the player's id and detail parameters to the screen's
                        // onClickPlayer callback.
                        onPlayerClick(item.data.playerId, item.data.playerDetailParams)
                    }
                }

                is SrpBannerCard -> {
                    // Banners share the same spacing modifier as player cards.
                    AdBannerComponent(modifier, item.adViewModel)
                }

                is CustomPlayerRankingCard -> CustomRankingRowComponent(
                    modifier = Modifier.padding(
                        top = UefaTheme.sizes.spacing.cardSpacing,
                    ),
                    competitionId = item.competitionId,
                ) {
                    // The favourite-selection card, when flagged, comes before the custom
                    // rankings; custom rows always use top padding whatever showTopPadding says.
                    if (item.showFavouriteCard) {
                        item {
                            // The avatar is looked up by competition code with the other two
                            // arguments null, and the result is cast to CoreUiResources to read
                            // favourite_card.
                            CustomRankingFavouriteCardComponent(
                                avatarResId = (
                                    LocalDependenciesProvider.current.uiResources.getCompetitionResources(
                                        item.competitionCode,
                                        null,
                                        null,
                                    ) as CoreUiResources
                                    ).favourite_card,
                                onButtonClick = onSelectFavouriteClick,
                            )
                        }
                    }
                    // One ranking component per data entry, in list order; both a card tap and the
                    // call-to-action report through the same onCardClick.
                    item.data.forEach { data ->
                        item {
                            CustomRankingComponent(
                                title = data.titleStringBuilder.resolveComposable(),
                                type = data.type,
                                items = data.items,
                                onCustomRankingCardClick = onCardClick,
                                onCtaClick = onCardClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the active filters as chips with a clear-all chip first.
 */
@Composable
private fun ListOfFilters(
    filterScreenState: PlayerRankingFilterScreenState,
    onTeamClicked: (TeamData) -> Unit,
    onPositionClicked: (PositionData) -> Unit,
    onClearAllClicked: () -> Unit,
) {
    val selectedTeams = filterScreenState.selectedTeams
    val selectedPositions = filterScreenState.selectedPositions
    val selectedTags = selectedTeams.size + selectedPositions.size

    // With nothing selected the whole row is skipped, so the list starts at the top.
    if (selectedTags > 0) {
        // Horizontal scrolling lets many chips overflow the screen width instead of wrapping.
        Row(
            modifier = Modifier
                .padding(UefaTheme.sizes.paddingLarge)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.player_ranking_filters_filter_by),
                color = UefaTheme.colors.text.primary,
                style = UefaTheme.typography.titleSmall,
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            // Unlike the per-filter chips, clear-all reacts through a clickable modifier and is
            // shown unselected; it tracks the click, then calls onClearAllClicked.
            AnchorChip(
                modifier = Modifier.clickable {
                    GlobalTrackerHelper.Click.trackClick(PlayerRankingTrackingDefinitions.clearAllFiltersClick)
                    onClearAllClicked()
                },
                text = stringResource(id = R.string.player_ranking_filters_clear_all),
                selected = false,
            )

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))

            // Positions keep the order of selectedPositions; position.name is a string resource
            // id, not text.
            selectedPositions.forEach { position ->
                AnchorChip(
                    text = stringResource(id = position.name),
                    selected = true,
                    onClick = {
                        GlobalTrackerHelper.Click.trackClick(PlayerRankingTrackingDefinitions.clearFilterClick)
                        onPositionClicked(position)
                    },
                )
                // Each position chip is followed by extra-small spacing.
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            }

            // Teams are sorted by name, and null names sort first and show as empty chip text.
            selectedTeams.sortedBy { it.name }.forEach { team ->
                AnchorChip(
                    text = team.name.orEmpty(),
                    selected = true,
                    onClick = {
                        GlobalTrackerHelper.Click.trackClick(PlayerRankingTrackingDefinitions.clearFilterClick)
                        onTeamClicked(team)
                    },
                )
                // Team chips are followed by the larger spacing, unlike the extra-small gap after
                // position chips.
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacingLarge))
            }
        }
    }
}
