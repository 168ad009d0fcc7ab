/*
 * Shows the player selection screen. It first passes the incoming query to the view model, then
 * shows a loading indicator, an error view or the content, depending on the view model's UI state.
 * The content stacks a close button, a search bar and either a grouped or a plain player list.
 * Each list gets the navigation controller and a function that builds routes.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.StatsComparisonSearchBarComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.presentation.screen.navigation.StatsComparisonHomeDestination
import com.bradara.uel.R

/**
 * The query is optional and is passed unchanged to initWith, so a null query reaches the view
 * model as null.
 */
@Composable
internal fun PlayerSelectorScreen(
    navController: NavController,
    viewModel: StatsComparisonPlayerSelectorViewModel = hiltViewModel(),
    query: String?
) {
    // Keyed on query, so initWith runs on the first composition and again only when a different
    // query arrives, not on every recomposition.
    LaunchedEffect(key1 = query) {
        viewModel.initWith(query)
    }

    // State is collected only while the lifecycle is at least started, and each new state value
    // recomposes this when branch.
    when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> AppErrorComponent(data = viewModel.errorData)
        is UIState.Success -> {
            Content(
                controller = navController,
                model = uiState.data,
                onItemClick = StatsComparisonHomeDestination::createRoute,
                onQueryChange = viewModel::onPlayerQueryChange
            )
        }
    }
}

@Composable
private fun Content(
    controller: NavController,
    model: PlayerSelectorScreenModel,
    onItemClick: (StatsComparisonItemPosition, StatsComparisonItemUiModel) -> String,
    onQueryChange: (String) -> Unit,
) {
    // Both flows are collected on every composition, so a change to either the toggle or the
    // player list recomposes Content, even though players is read only by the plain list branch.
    val showSummary = model.showGrouped.collectAsStateWithLifecycle().value
    val players = model.players.collectAsStateWithLifecycle().value

    // Its height equals the top status bar inset, converted to Dp from the current window insets.
    Spacer(modifier = Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding()))
    Column(
        modifier = Modifier
            .background(UefaTheme.colors.background.primary, RectangleShape)
            .fillMaxSize()
    ) {
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        CloseIconButtonComponent(
            modifier = Modifier
                .padding(
                    horizontal = UefaTheme.sizes.spacing.xs,
                    vertical = UefaTheme.sizes.spacing.xs
                )
                .align(Alignment.End),
            onClick = { controller.popBackStack() },
            iconColor = UefaTheme.colors.content.indicator
        )
        // Every text change goes straight to onQueryChange; this code does no debouncing or
        // trimming.
        StatsComparisonSearchBarComponent(
            hintResId = R.string.search_hint_search_players, onQueryChange = onQueryChange
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

        // The grouped branch takes fixed lists from the model, while the plain branch uses the
        // live players value collected above.
        if (showSummary) {
            // Players grouped by position
            PlayerSelectorGroupedContent(
                navController = controller,
                itemPosition = model.itemPosition,
                playerGroups = model.playerGroupsByPosition,
                averageItems = model.playerAverage,
                createNavigationDestination = onItemClick
            )
        } else {
            // Plain list of players
            PlayerSelectorPlainListContent(
                navController = controller,
                itemPosition = model.itemPosition,
                players = players,
                createNavigationDestination = onItemClick
            )
        }
    }
}
