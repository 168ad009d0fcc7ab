/*
 * Hosts the app's Compose navigation graph and exposes a NavDispatcher through a composition
 * local, so screens can navigate without holding the controller. NavigationWrapper creates the
 * NavHostController and provides a dispatcher backed by it. It then passes its content a slot that
 * renders Navigation with that same controller. The graph starts at the splash route and reads an
 * id argument for articles.
 */
package com.bradara.gaminghub.bracket.core

import androidx.activity.ComponentActivity
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.bradara.gaminghub.bracket.core.screens.Bracket
import com.bradara.gaminghub.bracket.core.screens.Groups
import com.bradara.gaminghub.bracket.core.screens.HowToPlay
import com.bradara.gaminghub.bracket.core.screens.Screens
import com.bradara.gaminghub.bracket.core.screens.Splash
import com.bradara.gaminghub.bracket.core.screens.Tutorial
import com.bradara.gaminghub.bracket.core.screens.home.Home
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.bracket.core.viewmodel.TutorialViewModel
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.ui.shared.editorial.ArticleScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Outside NavigationWrapper the default is an anonymous dispatcher that overrides nothing, so only
 * NavDispatcher's own member bodies run.
 */
val LocalNavDispatcher = compositionLocalOf<NavDispatcher> {
    object: NavDispatcher {}
}

@Composable
internal fun Navigation(
    navController: NavHostController,
    viewModel: MainViewModel,
    modifier : Modifier = Modifier
) {
    // Created once, outside the NavHost, so Tutorial and HowToPlay receive the same instance
    // rather than one per back stack entry.
    val tutorialViewModel = hiltViewModel<TutorialViewModel>()
    Surface(
        modifier = modifier,
        color = Theme.colors.elevation.background
    ) {
        NavHost(navController, Screens.Splash.route) {
            composable(Screens.Splash.route) {
                Splash(viewModel)
            }
            composable(Screens.Tutorial.route) {
                Tutorial(viewModel, tutorialViewModel)
            }
            composable(Screens.HowToPlay.route) {
                HowToPlay(viewModel, tutorialViewModel)
            }
            composable(Screens.Home.route) {
                Home(viewModel)
            }
            composable(Screens.Groups.route) {
                Groups(viewModel)
            }
            composable(Screens.Bracket.route) {
                Bracket(viewModel)
            }
            composable(Screens.Article.route) { entry ->
                val id = entry.arguments?.getString("id") ?: ""
                // The close action pops the controller directly instead of going through the
                // dispatcher, so an empty stack here does not fall back to the activity's back
                // handling.
                ArticleScreen(
                    id,
                    false,
                    { navController.popBackStack() }
                )
            }
        }
    }
}

@Composable
internal fun NavigationWrapper(
    viewModel: MainViewModel,
    content: @Composable (@Composable (Modifier) -> Unit) -> Unit
) {
    // Resolved once so popBackStack can reach the activity's back dispatcher.
    val context = LocalContext.current.activityContext()
    val navController = rememberNavController()
    CompositionLocalProvider(LocalNavDispatcher provides object: NavDispatcher {

        override fun currentRoute(): String? {
            // Null until the graph has a back stack entry.
            return navController.currentBackStackEntry?.destination?.route
        }

        override fun navigate(
            screen: String,
            replace: Boolean,
            resetToTop: Boolean,
            resetToRoute: Boolean
        ) {
            // resetToTop clears the whole graph, leaving the target as the only entry. Otherwise
            // replace takes precedence and pops the current entry: with Splash, Home, Groups on
            // the stack, navigate to Bracket with replace gives Splash, Home, Bracket.
            // resetToRoute pops back to the latest entry of the target itself, inclusive. With
            // neither flag set, the target is simply pushed.
            navController.navigate(screen, navOptions {
                if (resetToTop) {
                    popUpTo(navController.graph.id) { inclusive = true }
                } else {
                    (if (replace) navController.currentBackStackEntry?.destination?.route else if (resetToRoute) screen else null)?.let { route ->
                        popUpTo(route) { inclusive = true }
                    }
                }
            })
        }

        override fun popBackStack() {
            // Nothing left to pop in the graph: hand the back press to the activity
            if (!navController.popBackStack()) {
                (context as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }) {
        // The caller decides where the navigation host is placed and which modifier it receives.
        content { modifier ->
            Navigation(navController, viewModel, modifier)
        }
    }
}
