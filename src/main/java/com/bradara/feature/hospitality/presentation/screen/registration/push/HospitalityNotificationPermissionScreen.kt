/*
 * Shows the hospitality registration's notification-permission step through the shared onboarding
 * permission screen, with a skip toolbar laid over it. Its texts, icon and image come from string
 * resources and the default UI resources, and its data from the registration view model. A tap on
 * skip calls exitPushScreen on that view model, and every event the view model emits on its
 * read-only event flow navigates to the Home route.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.push

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.toolbar.ActionToolbar
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.subscreens.OnboardingPermissionScreen
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.uel.R

@Composable
fun HospitalityNotificationPermissionScreen(navController: NavController, viewModel: HospitalityRegistrationViewModel) {
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves, so recomposition does not start a second collector.
    LaunchedEffect(Unit) {
        // The emitted value is never inspected, so any event leads to Home.
        viewModel.eventFlowReadOnly.collect {
            navController.navigate("Home")
        }
    }
    // The cast requires the default resources to be CoreUiResources; any other type throws a
    // ClassCastException during composition.
    val toolbarResourceSet = LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources
    val data = viewModel.fakeNotificationData.value
    Box {
        OnboardingPermissionScreen(
            viewModel,
            data,
            ComposeStringBuilder(R.string.hospitality_notifications_screen_title).resolveComposable(),
            ComposeStringBuilder(R.string.hospitality_notifications_screen_subtitle).resolveComposable(),
            stringResource(R.string.turn_on_notifications),
            toolbarResourceSet.permissionScreenIcon(),
            toolbarResourceSet.permissionScreenImage()
        )
        // Declared after the permission screen inside the Box, so the toolbar is drawn on top of
        // it.
        ActionToolbar(
            showDivider = false,
            onAction = {},
            actionUIModel = { Text(
                text = stringResource(R.string.generic_skip),
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.horizontalPadding, top = UefaTheme.sizes.spacing.topPadding, end = UefaTheme.sizes.spacing.horizontalPadding),
                color = UefaTheme.colors.palette.actionText,
                style = UefaTheme.typography.actionLabel
            ) },
            onButtonClick = { viewModel.exitPushScreen() },
        )
    }
}
