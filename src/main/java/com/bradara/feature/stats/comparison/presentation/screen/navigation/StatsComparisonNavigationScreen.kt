/*
 * Runs the stats comparison flow in its own animated navigation graph, with a home screen and team
 * and player selector screens that share one controller. Screens navigate either by calling the
 * controller directly or through the navigation view model, whose emitted events are forwarded to
 * the same controller. The caller supplies the home view model, and both home routes reuse it, so
 * the home state stays the same whichever route is shown.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonHomeScreen
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorScreen
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun StatsComparisonNavigationScreen(
    homeViewModel: StatsComparisonViewModel<*>,
    model: StatsComparisonNavigationViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
) {
    val controller = rememberAnimatedNavController()

    // The constant key starts this collector once and keeps it running across recompositions.
    // `launchIn(this)` ties it to the effect's scope, so collection stops when this composable
    // leaves composition.
    LaunchedEffect("navigation") {
        model.navigationEvents
            .onEach(controller::navigate)
            .launchIn(this)
    }

    NavHostWithTransition(
        navController = controller,
        startDestination = "Home",
        slideDirection = TransitionSlideDirections.UpToDown,
    ) {
        // This start route passes a null parameter, so the home screen opens with no incoming
        // selection.
        composable(route = "Home") {
            StatsComparisonHomeScreen(
                navController = controller,
                serializedParam = null,
                viewModel = homeViewModel,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed
            )
        }

        composable(
            route = StatsComparisonHomeDestination.routeTemplate,
            arguments = listOf(
                navArgument("selectedItemParam") {
                    // Marked nullable so the template route can be reached without a value. In
                    // that case the home screen gets null, the same as on the plain "Home" route.
                    nullable = true
                    type = NavType.StringType
                }
            )
        ) { navBackStackEntry ->
            StatsComparisonHomeScreen(
                navController = controller,
                serializedParam = navBackStackEntry.arguments?.getString("selectedItemParam"),
                viewModel = homeViewModel,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed
            )
        }

        composable(
            route = StatsComparisonTeamSelectionDestination.routeTemplate,
            arguments = listOf(
                navArgument("teamSelectionParam") {
                    // Unlike the home argument, this one is not marked nullable. The safe call on
                    // `arguments` can still yield null as `initialSelection`.
                    type = NavType.StringType
                }
            )
        ) { navBackStackEntry ->
            TeamSelectorScreen(
                navController = controller,
                initialSelection = navBackStackEntry.arguments?.getString("teamSelectionParam")
            )
        }

        composable(
            route = StatsComparisonPlayerSelectionDestination.routeTemplate,
            arguments = listOf(
                navArgument("playerSelectionParam") {
                    // The string read here is handed to the player selector as its `query`, not as
                    // an initial selection.
                    type = NavType.StringType
                }
            )
        ) { navBackStackEntry ->
            PlayerSelectorScreen(
                navController = controller,
                query = navBackStackEntry.arguments?.getString("playerSelectionParam")
            )
        }
    }
}
