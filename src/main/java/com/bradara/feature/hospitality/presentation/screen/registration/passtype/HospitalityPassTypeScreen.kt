/*
 * Renders the pass-type step of hospitality registration, driven by the shared registration view
 * model. The entry composable starts loading once, then switches on the view model's screen state
 * between a progress indicator, an error component and the form. The form wraps a pass selector in
 * a tooltip balloon and adds an access-code field and a continue button, forwarding every user
 * action back to the view model. It reads the result back as a HospitalityPassTypeScreenStateModel
 * on the next recomposition, and it navigates to team selection from the button handler only when
 * that model allows it.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.appbar.ScrollableAppBar
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.registration.GuestCodeTextField
import com.bradara.feature.hospitality.compose.registration.PassTypeSelectionComponent
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.uel.R
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Entry point for the step; passTypeId and forceReload are handed untouched to
 * loadRegistrationData, which runs before any Success content can be shown.
 */
@Composable
fun HospitalityPassTypeScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel,
    passTypeId: String? = null,
    forceReload: Boolean,
    onBackPressed: () -> Unit,
    hideBottomBar: () -> Unit,
) {
    // Keyed on Unit, so the bottom bar is hidden and data loaded once each time this screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        hideBottomBar()
        viewModel.loadRegistrationData(passTypeId, forceReload)
    }

    val titlePxSize by viewModel.titleState.collectAsStateWithLifecycle()

    // Success data is cast without a check, so the view model must publish a
    // HospitalityPassTypeScreenStateModel there or the cast throws; any other UIState subtype
    // renders nothing.
    when (val screenState = viewModel.screenStateFlow.collectAsStateWithLifecycle().value) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> AppErrorComponent(data = viewModel.errorData)
        is UIState.Success -> Content(
            stateModel = screenState.data as HospitalityPassTypeScreenStateModel,
            onPassSelected = viewModel::onPassSelected,
            onAccessCodeChange = viewModel::onAccessCodeInputChange,
            onContinueClicked = viewModel::onPassTypeContinueClicked,
            collapsedToolbarHeight = titlePxSize,
            onBackPressed = onBackPressed,
            onNavigateToTeamSelection = { navController.navigate("TeamSelection") },
        )
        else -> {}
    }
}

/**
 * Stateless form: it only reads stateModel and reports user actions through the callbacks.
 */
@Composable
private fun Content(
    stateModel: HospitalityPassTypeScreenStateModel,
    onPassSelected: (HospitalityUserDataModel.HospitalityPassDataType) -> Unit,
    onAccessCodeChange: (String) -> Unit,
    onContinueClicked: () -> Unit,
    collapsedToolbarHeight: Int,
    onNavigateToTeamSelection: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Remembered so the collapse offset survives recomposition; the same state object is shared
    // with ScrollableAppBar so the bar follows the scaffold's collapse progress.
    val collapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        state = collapsingToolbarScaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.Medium,
        toolbar = {
            ScrollableAppBar(
                state = collapsingToolbarScaffoldState,
                title = stringResource(R.string.hospitality_screen_title_pass_type),
                onBackPressed = onBackPressed,
            )
        },
        body = {
            val focusManager = LocalFocusManager.current

            // Tapping anywhere on the screen clears the focus, without a ripple.
            val screenPadding = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.mSpacing,
                    vertical = UefaTheme.sizes.spacing.lSpacing,
                ).composed {
                    // composed gives each modified element its own composition scope, so the
                    // remembered interaction source is kept per element across recompositions.
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        // Removing focus here takes it away from the access-code field when the
                        // user taps outside it.
                        focusManager.clearFocus()
                    }
                }

            Column(
                modifier = screenPadding,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Keyed on displayToolTip: the local flag resets whenever the model's value
                // changes. A dismissal made locally persists across recompositions as long as the
                // model keeps reporting the same value.
                val tooltipVisible = remember(stateModel.displayToolTip) { mutableStateOf(stateModel.displayToolTip) }
                ToolTipBalloon(
                    modifier = Modifier,
                    title = stringResource(R.string.hospitality_registration_tooltip),
                    align = BalloonAlign.TOP,
                    isToolTipBaloonShownState = tooltipVisible,
                    builder = createHospitalitySelectPassTypeBallonBuilder(),
                ) {
                    // Selecting a pass hides the tooltip locally before the selection is
                    // forwarded, so the balloon closes even if the model's displayToolTip stays
                    // true.
                    PassTypeSelectionComponent(
                        passTypes = stateModel.passes,
                        type = stateModel.initiallySelectedPassType,
                        onPassSelected = { passType ->
                            tooltipVisible.value = false
                            onPassSelected(passType)
                        },
                        focusManager = focusManager,
                    )
                }

                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.lSpacing))

                // When there is no auto-fill entry, the field receives a null code.
                GuestCodeTextField(
                    accessCode = stateModel.autoFillAccessCode?.code,
                    isError = stateModel.isAccessCodeError,
                    onAccessCodeInputChange = onAccessCodeChange,
                )

                // A weighted spacer takes all remaining column height, pushing the continue button
                // toward the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // moveNext is read from the stateModel this composition received, not from any
                // state that the preceding onContinueClicked call produces.
                PrimaryButton(
                    text = stringResource(R.string.button_continue),
                    onClick = {
                        onContinueClicked()
                        if (stateModel.moveNext) {
                            onNavigateToTeamSelection()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = stateModel.isContinueEnabled,
                )

                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl2Spacing))
            }
        },
    )
}

/**
 * The Balloon builder is kept across recompositions by rememberBalloonBuilder, and theme values
 * are read here because they are only available inside composition.
 */
@Composable
private fun createHospitalitySelectPassTypeBallonBuilder(): Balloon.Builder {
    val sizes = UefaTheme.sizes
    val colors = UefaTheme.colors
    return rememberBalloonBuilder {
        setArrowSize(10)
        setCornerRadius(34f)
        // Balloon paddings take plain integers, so each Dp's numeric value is truncated. For
        // example, spacings of 8.dp and 4.dp would give a top padding of 12.
        setPaddingTop((sizes.spacing.xs2Spacing + sizes.spacing.xs3Spacing).value.toInt())
        setPaddingBottom((sizes.spacing.xs2Spacing + sizes.spacing.xs3Spacing).value.toInt())
        setPaddingLeft(sizes.spacing.mSpacing.value.toInt())
        setPaddingRight(sizes.spacing.mSpacing.value.toInt())
        setHeight(BalloonSizeSpec.WRAP)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.NONE)
        // With ALIGN_BALLOON, the 0.5f position centres the arrow along the balloon's own width
        // rather than on the anchor.
        setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
        setArrowPosition(0.5f)
        setWidth(BalloonSizeSpec.WRAP)
        // The overlay is drawn, but with the three flags below neither overlay taps nor outside
        // touches dismiss the balloon, and it does not take focus.
        setIsVisibleOverlay(true)
        setArrowOrientation(ArrowOrientation.BOTTOM)
        // Balloon expects an Android ARGB int, so the Compose colour is converted.
        setBackgroundColor(colors.neutrals.tooltipBackground.toArgb())
        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        // In Content, hiding is driven through the visibility state, which is cleared on pass
        // selection.
        dismissWhenOverlayClicked = false
        isFocusable = false
        dismissWhenTouchOutside = false
    }
}
