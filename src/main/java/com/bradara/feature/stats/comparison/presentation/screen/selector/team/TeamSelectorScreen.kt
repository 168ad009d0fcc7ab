/*
 * Shows a picker where the user chooses a team, or an average entry, for the comparison position
 * held in the screen model. On launch, TeamSelectorScreen hands the incoming selection to the view
 * model, then renders its UI state as a loading spinner, an error view or the picker content. The
 * picker reads three flows from the model: a grid-only flag, the user's teams and all teams.
 * Search text goes back to the view model through onQueryChange. A tap on any entry turns the
 * model's position and the tapped item into a route string with the supplied function, then
 * navigates to it.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.StatsComparisonSearchBarComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonAverageSelectionComponent
import com.bradara.feature.stats.comparison.components.selection.StatsComparisonTeamSelectionComponent
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination
import com.bradara.uel.R

@Composable
fun TeamSelectorScreen(
    navController: NavController,
    initialSelection: String?,
    viewModel: StatsComparisonTeamSelectorViewModel = hiltViewModel()
) {
    // Keyed on initialSelection, so initWith runs once for each distinct value and not on every
    // recomposition. If the argument changes, the previous effect is cancelled and initWith runs
    // again with the new value.
    LaunchedEffect(initialSelection) {
        viewModel.initWith(initialSelection)
    }

    // The state is collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state. Any UIState other than Loading, Error or Success falls into the
    // else branch and draws nothing.
    when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> AppErrorComponent(data = viewModel.errorData)
        is UIState.Success -> {
            // Content receives route building as a lambda, so it never depends on
            // StatsComparisonHomeDestination directly. Every tap in the picker goes through this
            // mapping from position and item to a route string.
            Content(
                model = state.data,
                controller = navController,
                onQueryChange = { q -> viewModel.onTeamQueryChange(q) },
                function = { p: StatsComparisonItemPosition, t: StatsComparisonItemUiModel ->
                    StatsComparisonHomeDestination.createRoute(
                        p,
                        t
                    )
                }
            )
        }
        else -> {}
    }
}

@Composable
private fun Content(
    model: TeamSelectorScreenModel,
    controller: NavController,
    function: (itemPosition: StatsComparisonItemPosition, t: StatsComparisonItemUiModel) -> String,
    onQueryChange: (String) -> Unit
) {
    // Each flow is read as Compose state, so any new value the model emits recomposes this content
    // and the grids redraw without the screen being recreated.
    val gridOnly by model.showTeamsGridOnly.collectAsStateWithLifecycle()
    val myTeams by model.myTeams.collectAsStateWithLifecycle()
    val allTeams by model.allTeams.collectAsStateWithLifecycle()
    Column {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraLarge))
        // Closing only pops the back stack and hands no selection back. Aligning to End places the
        // button at the trailing edge of the column.
        CloseIconButtonComponent(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.medium, UefaTheme.sizes.spacing.medium)
                .align(Alignment.End),
            iconColor = UefaTheme.colors.content.icon,
            onClick = {
                controller.popBackStack()
            })
        val hint = R.string.search_hint_search_teams
        StatsComparisonSearchBarComponent(
            hintResId = hint,
            onQueryChange = onQueryChange
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraLarge))

        // When gridOnly is true, the average entry, the my-teams section and both section headings
        // are skipped. Only the all-teams grid at the bottom stays on screen.
        if (!gridOnly) {
            // The average entry is optional. When model.average is null, nothing is drawn here and
            // the my-teams section follows straight after the search bar.
            model.average?.let {
                StatsComparisonAverageSelectionComponent(
                    item = it.item,
                    isSelected = it.isSelected,
                    onClick = {
                        controller.navigate(
                            function(
                                model.itemPosition,
                                it.item
                            )
                        )
                    }
                )
            }
            // The my-teams heading and grid appear only when the list has at least one team. With
            // four fixed columns, six teams fill one full row of four and a second row of two.
            if (myTeams.isNotEmpty()) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))
                Text(
                    text = ComposeStringBuilder(R.string.onboarding_following_clubs_section_teams_following).resolveComposable(),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(color = UefaTheme.colors.background.surface)
                        .padding(UefaTheme.sizes.spacing.extraLarge),
                    style = UefaTheme.typography.sectionTitle,
                    color = UefaTheme.colors.content.primary
                )
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.background(
                        color = UefaTheme.colors.background.surface,
                        shape = RectangleShape
                    )
                ) {
                    // Items are typed as TypeTeam but passed on as TypeTeam.Team. Any element of
                    // another subtype would throw a ClassCastException here, so the list must hold
                    // only Team items.
                    items(items = myTeams) { team: SelectionItem<StatsComparisonItemUiModel.TypeTeam> ->
                        StatsComparisonTeamSelectionComponent(
                            team = team.item as StatsComparisonItemUiModel.TypeTeam.Team,
                            selected = team.isSelected,
                            onClick = {
                                controller.navigate(
                                    function(
                                        model.itemPosition,
                                        team.item
                                    )
                                )
                            }
                        )
                    }
                }
            }

            // Only the heading depends on this check. The all-teams grid itself sits outside both
            // conditions, so an empty list leaves that grid with no cells.
            if (allTeams.isNotEmpty()) {
                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.extraSmall))
                Text(
                    text = ComposeStringBuilder(R.string.onboarding_following_clubs_section_all_teams).resolveComposable(),
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(color = UefaTheme.colors.background.surface)
                        .padding(UefaTheme.sizes.spacing.extraLarge),
                    style = UefaTheme.typography.sectionTitle,
                    color = UefaTheme.colors.content.primary
                )
            }
        }

        // The grid of all teams is shown in every mode; in grid-only mode it is the only list.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.background(
                color = UefaTheme.colors.background.surface,
                shape = RectangleShape
            )
        ) {
            // Carries the same cast requirement as the my-teams grid. A team that appears in both
            // lists builds the same route from either grid, because both use model.itemPosition
            // and the tapped item.
            items(items = allTeams) { team: SelectionItem<StatsComparisonItemUiModel.TypeTeam> ->
                StatsComparisonTeamSelectionComponent(
                    team = team.item as StatsComparisonItemUiModel.TypeTeam.Team,
                    selected = team.isSelected,
                    onClick = {
                        controller.navigate(
                            function(
                                model.itemPosition,
                                team.item
                            )
                        )
                    }
                )
            }
        }
    }
}
