/*
 * Builds the hospitality feature's navigation graph in Compose on one remembered animated nav
 * controller. Destinations emitted by the view model's event stream are navigated to directly, and
 * each route renders a screen that shares the same registration view model. The graph starts on an
 * empty "Loading" route, so nothing is drawn until something navigates away from it. Callbacks
 * from the caller let the screens exit the feature, hide or show the bottom bar and refresh push
 * registration.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import android.content.Context
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.core.utils.hasNotificationPermission
import com.bradara.feature.eidos.article.ArticleNavigationListener
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreen
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreen
import com.bradara.feature.hospitality.presentation.screen.registration.push.HospitalityNotificationPermissionScreen
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun HospitalityComposeScreen(
    articleNavigationListener: ArticleNavigationListener,
    viewModel: HospitalityViewModel,
    registrationViewModel: HospitalityRegistrationViewModel,
    accessCode: String? = null,
    updatePushWoosh: () -> Unit,
    exitHospitality: () -> Unit,
    hideBottomBar: () -> Unit,
    showBottomBar: () -> Unit,
) {
    // Remembered so it survives recomposition; the event collector and every screen below navigate
    // through this one instance.
    val navController = rememberAnimatedNavController()

    // The constant key starts the collector once when the composable enters composition, and
    // cancels it when it leaves, because launchIn(this) ties collection to the effect's scope.
    LaunchedEffect("navigation") {
        viewModel.events
            .onEach { navController.navigate(it) }
            .launchIn(this)
    }

    NavHostWithTransition(
        navController = navController,
        slideDirection = TransitionSlideDirections.LeftToRight,
        startDestination = "Loading"
    ) {
        // Skips the push permission step when notifications are already allowed
        fun teamSelectionNextDestination(context: Context): NavigationDestination {
            // Either the registration view model's flag or the live system check is enough; if
            // either is true, team selection goes straight to Home and the Push screen is skipped.
            val permissionGranted = registrationViewModel.notificationPermissionViewModel.hasPermission || context.hasNotificationPermission()
            return if (permissionGranted) HospitalityHomeDestination
            else HospitalityPushDestination
        }

        composable(
            route = HospitalityPassTypeDestination.route,
            arguments = listOf(
                navArgument("fromHome") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("accessCode") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        ) {
            val fromHome = it.arguments?.getBoolean("fromHome") ?: false
            val argumentsAccessCode = it.arguments?.getString("accessCode")
            HospitalityPassTypeScreen(
                navController = navController,
                registrationViewModel,
                passTypeId = if (!fromHome) accessCode else argumentsAccessCode,
                forceReload = fromHome,
                onBackPressed = exitHospitality,
                hideBottomBar = hideBottomBar
            )
        }

        composable(route = "TeamSelection") {
            HospitalityTeamSelectionScreen(
                navController = navController,
                viewModel = registrationViewModel,
                updatePushWoosh = updatePushWoosh,
                nextDestination = ::teamSelectionNextDestination
            )
        }

        composable(route = "Push") {
            HospitalityNotificationPermissionScreen(
                navController = navController,
                viewModel = registrationViewModel
            )
        }

        composable(route = "Home") {
            HospitalityHomeScreen(
                articleNavigationListener = articleNavigationListener,
                navController = navController,
                registrationViewModel = registrationViewModel,
                onBackPressed = exitHospitality,
                showBottomNavigation = showBottomBar,
            )
        }

        // Start destination with no content, shown blank until a navigation call replaces it.
        composable(route = "Loading") {
        }
    }
}
