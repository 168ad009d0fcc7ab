/*
 * Renders the event companion onboarding flow as one Compose screen driven by a view model's state
 * flow. EventCompanionOnboardingScreen collects that state, reads the current sub-screen, and
 * hands its actions, close-button visibility and panel colour to BaseScreenComponent.
 * BaseScreenComponent lays the sub-screen content above a bottom button panel with a
 * ConstraintLayout, and BottomPanelContent turns the actions into a stack of buttons. Back presses
 * and the close button share one path: both set a remembered progress flag and call onDismiss.
 * Choosing a host city writes back into the view model's state, which recomposes the screen with
 * the new selection.
 */
package com.bradara.feature.eventcompanion

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.ForceBrightness
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.subscreens.Action
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.subscreens.ECOGoingToOnboardingScreen
import com.bradara.feature.eventcompanion.subscreens.ECOLoadingScreen
import com.bradara.feature.eventcompanion.subscreens.ECOLoginScreenContent
import com.bradara.feature.eventcompanion.subscreens.ECONoTicketsScreen
import com.bradara.feature.eventcompanion.subscreens.ECONotificationPermissionScreen
import com.bradara.feature.eventcompanion.subscreens.ECOSelectHostCityScreen
import com.bradara.feature.eventcompanion.subscreens.ECOYourTicketsScreen
import com.bradara.feature.fanpass.onboarding.FanPassOnboardingScreen
import com.bradara.feature.fanpass.preview.FanPassPreviewScreen
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Fills the screen with the primary surface colour and places content above a bottom action panel,
 * with an optional close button at the top end. panelBackground colours only the bottom panel, not
 * the whole layout.
 */
@Composable
private fun BaseScreenComponent(
    actions: List<Action>,
    showCloseButton: Boolean = true,
    panelBackground: Color = UefaTheme.colors.surface.primary,
    onCloseClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // navigationBarsPadding keeps the bottom panel clear of the system navigation bar. Status bar
    // padding is applied only to the close button, so the content itself can extend under the
    // status bar.
    val modifier = Modifier
        .fillMaxSize()
        .navigationBarsPadding()
        .background(UefaTheme.colors.surface.primary)

    val sizes = UefaTheme.sizes

    // Each reference is looked up by its LayoutIds value, which must match a layoutId modifier on
    // a child below. A child with no matching constraints is not positioned by this set.
    val constraintSet =
        ConstraintSet {
            val contentRef = createRefFor(LayoutIds.CONTENT)
            val bottomPanelRef = createRefFor(LayoutIds.BOTTOM_PANEL)
            val closeButtonRef = createRefFor(LayoutIds.BUTTON_CLOSE)
            val titleRef = createRefFor(LayoutIds.TITLE)

            // The bottom panel is pinned to the bottom edge and spans the full width. Its height
            // comes from its own children.
            constrain(bottomPanelRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }

            // The content's bottom is tied to the panel's top, and fillToConstraints makes it take
            // exactly the remaining height. With an empty action list the panel has no children
            // and zero height, so the content reaches the bottom of the layout.
            constrain(contentRef) {
                top.linkTo(parent.top)
                bottom.linkTo(bottomPanelRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }

            constrain(closeButtonRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end, margin = sizes.spacing.small)
            }

            constrain(titleRef) {
                top.linkTo(closeButtonRef.bottom)
                start.linkTo(parent.start, margin = sizes.spacing.large)
            }

        }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier
    ) {


        // This child is declared first, so the close button and the bottom panel are drawn over it
        // wherever they overlap.
        Box(
            modifier = Modifier
                .layoutId(LayoutIds.CONTENT)) {

            content()
        }

        // When hidden, the close button is simply not composed, and the content area keeps its
        // full size.
        if (showCloseButton) {
            CloseIconButtonComponent(
                modifier = Modifier
                    .layoutId(
                        LayoutIds.BUTTON_CLOSE
                    )
                    .statusBarsPadding(),
                iconColor = UefaTheme.colors.content.closeButtonIcon,
                onClick = onCloseClick
            )
        }

        // wrapContentHeight with bottom alignment keeps the panel sized to its buttons and
        // anchored to the bottom. Only horizontal padding is applied here, because the vertical
        // spacing comes from BottomPanelContent.
        Column(
            modifier = Modifier
                .layoutId(LayoutIds.BOTTOM_PANEL)
                .wrapContentHeight(Alignment.Bottom)
                .background(panelBackground)
                .fillMaxWidth()
                .padding(
                    start = UefaTheme.sizes.spacing.large,
                    end = UefaTheme.sizes.spacing.large
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomPanelContent(actions = actions)
        }
    }

}

/**
 * Entry point of the flow. The view model drives which sub-screen is shown, permissionsViewModel
 * serves only the notification permission step, and onDismiss is optional, so closing without it
 * only sets the progress flag.
 */
@Composable
fun EventCompanionOnboardingScreen(
    vm: IBaseECOnboardingScreenViewModel,
    permissionsViewModel: INotificationPermissionViewModel,
    uiResources: CoreUiResources,
    onDismiss: (() -> Unit)? = null
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED.
    // Every new state recomposes this function.
    val screen = vm.state.collectAsStateWithLifecycle()

    val subScreen = screen.value.subScreen

    // Set to true on back press or close.
    val progress: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Consumes every system back press while this screen is composed. It sets progress and calls
    // onDismiss, the same as the close button.
    BackHandler {
        progress.value = true
        onDismiss?.invoke()
    }

    (screen.value.subScreen as? ECOSubScreen.FanPassPreviewScreen)?.let {
        // ForceBrightness stays in composition only while the fan pass preview is the current
        // sub-screen. Moving to any other sub-screen removes it.
        ForceBrightness(progress, vm.progress)
    }

    val actions = subScreen.actions

    // The permission step hides the close button, so the user leaves it through its own skip or
    // allow callback, which calls vm.dismiss().
    val showClose = subScreen !is ECOSubScreen.NotificationPermissionScreen

    // The close callback repeats the back handler's steps, so both exits set progress before
    // notifying the caller.
    BaseScreenComponent(
        showCloseButton = showClose,
        panelBackground = when (subScreen) {
            is ECOSubScreen.FanPassPreviewScreen -> UefaTheme.colors.accent.primary

            else -> UefaTheme.colors.surface.primary
        },
        actions = actions,
        onCloseClick = {
            progress.value = true
            onDismiss?.invoke()
        }
    ) {

        // Each ECOSubScreen type maps to one composable. The else branch draws nothing in the
        // content area, but the bottom panel still shows that sub-screen's actions.
        when (val s = screen.value.subScreen) {
            is ECOSubScreen.LogInScreen -> ECOLoginScreenContent(uiResources, s.translations)

            is ECOSubScreen.NoTicketsScreen -> {
                ECONoTicketsScreen(
                    s.translations,
                    s.userFullName,
                    s.onFaqLinkClicked
                )
            }

            is ECOSubScreen.TicketsScreen -> {
                ECOYourTicketsScreen(
                    userName = s.userName,
                    tickets = s.tickets,
                    translations = s.translations,
                    onFaqLinkClick = s.faqLinkAction
                )
            }

            is ECOSubScreen.LoadingTicketsScreen -> {
                ECOLoadingScreen(s.translations)
            }

            is ECOSubScreen.SelectHostCityScreen -> {
                // A single atomic update stores the chosen city both in the sub-screen copy and in
                // the top-level selectedCity. The list therefore shows the same selection the
                // state holds, for example choosing a second city replaces the first in both
                // places.
                ECOSelectHostCityScreen(
                    s.expandedTitle,
                    s.collapsedTitle,
                    s.description,
                    s.cities,
                    s.selectedCity,
                    { city -> vm.state.update { it.copy(subScreen = s.copy(selectedCity = city), selectedCity = city) } }
                )
            }

            is ECOSubScreen.NotificationPermissionScreen -> {

                // Builds a single fake notification preview from the app name and the sub-screen's
                // translations. The final callback dismisses through the view model rather than
                // through onDismiss.
                ECONotificationPermissionScreen(
                    permissionsViewModel,
                    listOf(
                        FakeNotificationData(
                            appLogoResId = uiResources.notificationIcon(),
                            appName = ComposeStringBuilder(permissionsViewModel.getAppName()),
                            title = ComposeStringBuilder(s.translations.fakeNotificationTitle),
                            subtitle = ComposeStringBuilder(s.translations.fakeNotificationDescription),
                        )
                    ),
                    s.translations.title,
                    s.translations.description,
                    s.translations.skipButtonTitle,
                    s.translations.allowButtonTitle,
                    uiResources.permissionScreenIcon(),
                    uiResources.permissionScreenImage(),
                    { vm.dismiss() })
            }


            is ECOSubScreen.FanPassOnboardingScreen -> {
                FanPassOnboardingScreen(
                    modifier = Modifier,
                    onboardingTranslations = s.translations,
                    onClick = s.onContinueWithTicketHolderClicked
                )


            }

            is ECOSubScreen.FanPassPreviewScreen -> {
                // A null vm.progress is shown as 0f. The back click forwards the sub-screen's own
                // showBackNavigation flag to its handler.
                FanPassPreviewScreen(
                    competitionId = s.competitionId,
                    progress = vm.progress ?: 0f,
                    isCompact = false,
                    title = s.title,
                    onBenefitClick = s.onBenefitClicked,
                    onFaqLinkClick = s.onFaqLinkClicked,
                    onFanPassBackClicked = { s.onBackNavigationClicked(s.showBackNavigation) }
                )
            }

            is ECOSubScreen.CheckingBenefitsScreen -> {
                ECOLoadingScreen(s.translations)
            }

            is ECOSubScreen.GoingToScreen -> {
                ECOGoingToOnboardingScreen(modifier = Modifier, model = s)
            }

            else -> {}
        }
    }
}

/**
 * Returns before drawing anything when there are no actions, so the panel collapses to zero
 * height. Otherwise it draws a large spacer, then each button followed by a large spacer, then one
 * extra-large spacer. For example, two actions produce large, button, large, button, large,
 * extraLarge.
 */
@Composable
private fun BottomPanelContent(actions: List<Action>) {

    if (actions.isEmpty()) {
        return
    }

    Spacer(
        modifier = Modifier.height(
            UefaTheme.sizes.spacing.large
        )
    )

    actions.forEach { action ->
        when {
            // Primary actions render as filled buttons and all others as outlined buttons, both at
            // full width. A null clickListener leaves the button enabled state unchanged but makes
            // a click do nothing.
            action.isPrimary -> {

                PrimaryButton(Modifier.fillMaxWidth(), text = action.titleString, enabled = action.isEnabled) { action.clickListener?.invoke() }
            }

            else -> {
                OutlinePrimaryButton(
                    text = action.titleString,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = action.isEnabled,
                    onClick = { action.clickListener?.invoke() }
                )
            }
        }

        Spacer(
            modifier = Modifier.height(
                UefaTheme.sizes.spacing.large
            )
        )
    }

    Spacer(
        modifier = Modifier.height(
            UefaTheme.sizes.spacing.extraLarge
        )
    )
}
