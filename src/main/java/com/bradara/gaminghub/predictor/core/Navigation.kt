/*
 * Builds the predictor's screen graph and gives composables a way to navigate it through a
 * composition local. NavigationWrapper creates and remembers one NavHostController, provides a
 * NavDispatcher bound to it, and passes its content a slot that draws Navigation with that same
 * controller. Navigation maps each Screens route to its screen, reads typed arguments from the
 * back stack entry and hands most screens the shared MainViewModel. Because the dispatcher and the
 * host share one controller, navigate and popBackStack calls from any screen act on the host
 * Navigation draws.
 */
package com.bradara.gaminghub.predictor.core

import androidx.activity.ComponentActivity
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.predictor.core.screens.FriendsPredictions
import com.bradara.gaminghub.predictor.core.screens.H2H
import com.bradara.gaminghub.predictor.core.screens.LeagueSettings
import com.bradara.gaminghub.predictor.core.screens.LeagueShare
import com.bradara.gaminghub.predictor.core.screens.Leaderboard
import com.bradara.gaminghub.predictor.core.screens.Leagues
import com.bradara.gaminghub.predictor.core.screens.Predictions
import com.bradara.gaminghub.predictor.core.screens.Screens
import com.bradara.gaminghub.predictor.core.screens.Splash
import com.bradara.gaminghub.predictor.core.screens.Tutorial
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.editorial.ArticleScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Fallback used when no provider sits above the reader: an anonymous NavDispatcher that overrides
 * nothing. Being static, readers are not tracked individually, so providing a new value recomposes
 * the whole provided subtree.
 */
val LocalNavDispatcher: ProvidableCompositionLocal<NavDispatcher> = staticCompositionLocalOf<NavDispatcher> {
    object : NavDispatcher {}
}

@Composable
fun Navigation(
    navController: NavHostController,
    viewModel: MainViewModel,
) {
    Surface(color = Theme.colors.elevation.background) {
        // Splash is the start destination, which is also what resetToTop pops back to through
        // startDestinationId.
        NavHost(navController, startDestination = Screens.Splash.route) {
            composable(Screens.Splash.route) {
                Splash(model = viewModel)
            }
            composable(Screens.Tutorial.route) {
                Tutorial(viewModel = viewModel)
            }
            composable(Screens.Predictions.route) {
                Predictions(viewModel = viewModel)
            }
            composable(
                Screens.FriendsPredictions.route,
                listOf(
                    navArgument("matchDayId") { type = NavType.IntType },
                    navArgument("matchId") { type = NavType.IntType }
                )
            ) {
                // A missing argument falls back to 0, so the screen receives 0 and cannot tell it
                // apart from a real id of 0.
                val matchDayId: Int = it.arguments?.getInt("matchDayId") ?: 0
                val matchId: Int = it.arguments?.getInt("matchId") ?: 0
                FriendsPredictions(matchDayId, matchId, mainViewModel = viewModel)
            }
            composable(
                Screens.H2H.route,
                listOf(
                    navArgument("userId") { type = NavType.IntType },
                    navArgument("matchDayId") { type = NavType.IntType }
                )
            ) {
                val userId: Int = it.arguments?.getInt("userId") ?: 0
                val matchDayId: Int = it.arguments?.getInt("matchDayId") ?: 0
                H2H(userId, matchDayId, mainViewModel = viewModel)
            }
            composable(Screens.Leagues.route) {
                Leagues(viewModel = viewModel)
            }
            composable(Screens.LeagueShare.route, listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType },
                navArgument("code") { type = NavType.StringType },
            )) {
                val id: Int = it.arguments?.getInt("id") ?: 0
                // String arguments fall back to the empty string in the same way the Int arguments
                // fall back to 0.
                val name: String = it.arguments?.getString("name") ?: ""
                val code: String = it.arguments?.getString("code") ?: ""
                LeagueShare(id, name, code, viewModel = viewModel)
            }
            composable(Screens.LeagueSettings.route, listOf(
                navArgument("leagueId") { type = NavType.IntType },
            )) {
                val leagueId: Int = it.arguments?.getInt("leagueId") ?: 0
                LeagueSettings(leagueId, viewModel)
            }
            composable(Screens.Leaderboard.route, listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("name") { type = NavType.StringType },
                navArgument("code") { type = NavType.StringType },
                navArgument("type") { type = NavType.StringType },
                navArgument("trackingCategory") { type = NavType.StringType },
                navArgument("usersNumber") { type = NavType.IntType },
                navArgument("usersNumberText") {
                    type = NavType.StringType
                    // usersNumberText is the only nullable argument here, which is why it is read
                    // without a fallback and reaches Leaderboard as null when absent.
                    nullable = true
                },
                navArgument("matchDayId") {
                    type = NavType.IntType
                },
            )) {
                val id: Int = it.arguments?.getInt("id") ?: 0
                val name: String = it.arguments?.getString("name") ?: ""
                val code: String = it.arguments?.getString("code") ?: ""
                val type: String = it.arguments?.getString("type") ?: ""
                val trackingCategory: String = it.arguments?.getString("trackingCategory") ?: ""
                val usersNumber: Int = it.arguments?.getInt("usersNumber") ?: 0
                val usersNumberText: String? = it.arguments?.getString("usersNumberText")
                val matchDayId: Int = it.arguments?.getInt("matchDayId") ?: 0
                Leaderboard(id, name, code, type, trackingCategory, usersNumber, usersNumberText, matchDayId, viewModel)
            }
            // No navArgument list is declared for this route, so "id" is read as a String, and the
            // close callback pops the controller directly instead of going through the dispatcher.
            composable(Screens.Article.route) {
                ArticleScreen(
                    (it.arguments?.getString("id") ?: ""),
                    false,
                    { navController.popBackStack() }
                )
            }
        }
    }
}

@Composable
fun NavigationWrapper(
    viewModel: MainViewModel,
    content: @Composable (@Composable () -> Unit) -> Unit
) {
    // Kept for popBackStack, which falls back to the activity's back dispatcher.
    val context = LocalContext.current.activityContext()
    // Remembered so the same controller, and its back stack, survives recomposition of the
    // wrapper.
    val navController: NavHostController = rememberNavController()
    CompositionLocalProvider(
        LocalNavDispatcher provides object : NavDispatcher {
            override fun currentRoute(): String? {
                return navController.currentBackStackEntry?.destination?.route
            }

            override fun navigate(
                screen: String,
                replace: Boolean,
                resetToTop: Boolean,
                resetToRoute: Boolean
            ) {
                navController.navigate(screen) {
                    // top route
                    if (resetToTop) {
                        // resetToTop takes precedence over the other flags: it pops everything
                        // including the start destination, so the new screen becomes the only
                        // entry, and the return skips the replace and resetToRoute handling.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                        return@navigate
                    }
                    // current route
                    val popUpTo = if (replace) {
                        navController.currentBackStackEntry?.destination?.route
                    } else if (resetToRoute) {
                        screen
                    } else {
                        null
                    }
                    // A null target means a plain push with no popping.
                    if (popUpTo != null) {
                        popUpTo(popUpTo) {
                            inclusive = true
                        }
                    }
                }
            }

            override fun popBackStack() {
                // popBackStack returns false when the controller has nothing left to pop; only
                // then is the press forwarded to the activity, and nothing happens if the context
                // is not a ComponentActivity.
                if (!navController.popBackStack()) {
                    (context as? ComponentActivity)
                        ?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    ) {
        // The caller decides where the graph is placed inside its own layout, and both its content
        // and the graph see the provided dispatcher.
        content { Navigation(navController, viewModel) }
    }
}
