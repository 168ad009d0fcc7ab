/*
 * Shows the body of a modal bottom sheet for picking a host city for a competition. It has a close
 * icon, a title, a city grid and a save button. Two effects react to the sheet's visibility: one
 * records a screen-tracking event only while the sheet is fully expanded, and the other asks the
 * view model to load data for the given city and competition. Nothing is drawn until the view
 * model's state is an EcSettingsHostCityUiModelState, which supplies the theme, texts, cities,
 * current selection and selection callback. Saving hands the selected city, possibly null, back to
 * the caller, while closing only hides the sheet.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.eventcompanion.subscreens.GridCities
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun EcSettingsBottomSheetSelectHostCityScreen(
    competitionId: String,
    city: EventCompanionCity?,
    sheetState: ModalBottomSheetState,
    viewModel: EcSettingsSelectHostCityViewModel = hiltViewModel(),
    onSaveButtonClicked: (EventCompanionCity?) -> Unit
) {

    // Keyed on isVisible, so it runs again each time the sheet shows or hides. The currentValue
    // check means a hidden or half-expanded sheet is not tracked.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
            // This suspending lookup runs inside the effect, so it is cancelled if isVisible
            // changes before it returns, and then no tracking call is made.
            val competition = viewModel.competitionGetterHelper.getCompetition(competitionId)
            viewModel.application.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "list of cities",
                    innerPageSubType = "onboarding/spec/pickhostcity/",
                    contentSection1 = "spectators",
                    contentSection2 = "onboarding",
                    contentSection3 = "spectators",
                    screenNameSuffix = "onboarding/spec/pickhostcity/",
                    competition = competition
                )
            )
        }
    }

    // Reruns when competitionId, city or visibility changes, so hiding and reopening the sheet
    // calls loadData again with the same arguments.
    LaunchedEffect(competitionId, city, sheetState.isVisible) {
        viewModel.loadData(city, competitionId)
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // The delegated uiState is copied into a local val so the type check can smart-cast it.
    // EmptyState and any other state return early, and the composable emits nothing until content
    // state arrives.
    val contentState: EcSettingsHostCityUiModelState = when (val state = uiState) {
        is EmptyState -> return
        is EcSettingsHostCityUiModelState -> state
        else -> return
    }

    // The theme comes from the loaded state, so every UefaTheme size, color and typography value
    // read below resolves against it.
    ProvideUefaTheme(theme = contentState.theme) {
        // A Box is used so the save button can be aligned to the bottom center on top of the
        // column. Clipping before the background makes the background follow the rounded top
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .safeDrawingPadding()
                .clip(
                    shape = RoundedCornerShape(
                        topStart = UefaTheme.sizes.cornerRadius.large,
                        topEnd = UefaTheme.sizes.cornerRadius.large
                    )
                )
                .background(
                    color = UefaTheme.colors.background.primary,
                )
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // hide() is a suspend function, so it is launched in the composition's remembered
                // scope. Closing never calls onSaveButtonClicked, so the selection is not
                // reported.
                CloseIconButtonComponent(
                    modifier = Modifier
                        .align(alignment = Alignment.End)
                        .padding(top = UefaTheme.sizes.spacing.medium, end = UefaTheme.sizes.spacing.medium),
                    iconColor = UefaTheme.colors.content.closeButtonIcon,
                    onClick = {
                        scope.launch { sheetState.hide() }
                    }
                )

                Text(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.medium),
                    text = contentState.expandedTitle,
                    color = UefaTheme.colors.content.title,
                    style = UefaTheme.typography.heading
                )

                Column(
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.small,
                            end = UefaTheme.sizes.spacing.small,
                            top = UefaTheme.sizes.spacing.medium
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Taps on a city go through the state's own callback. This screen forwards the
                    // choice to the caller only when save is pressed.
                    GridCities(
                        cities = contentState.cities,
                        selectedCity = contentState.selectedCity,
                        contentState.onCitySelected
                    )
                }
            }

            // Always enabled. It passes the selectedCity held in the state at the last
            // recomposition, which is null if no city is selected, and it does not hide the sheet
            // itself.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = UefaTheme.sizes.spacing.medium,
                        end = UefaTheme.sizes.spacing.medium,
                        bottom = UefaTheme.sizes.spacing.large
                    ),
                text = contentState.saveButtonText,
                enabled = true,
                onClick = {
                    onSaveButtonClicked(contentState.selectedCity)
                }
            )
        }
    }
}
