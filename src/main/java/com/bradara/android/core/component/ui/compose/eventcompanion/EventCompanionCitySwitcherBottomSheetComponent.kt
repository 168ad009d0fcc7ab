package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetContentComponent
import kotlinx.coroutines.launch

@Composable
fun EventCompanionCitySwitcherBottomSheetComponent(
    bottomSheetScaffoldState: ModalBottomSheetState,
    myCities: List<EventCompanionCitySwitcherItem>,
    allCities: List<EventCompanionCitySwitcherItem>,
    selectedCity: EventCompanionCitySwitcherItem?,
    myCityTitle: String,
    myCitiesTitle: String,
    switcherOthersTitle: String,
    settingsButtonText: String,
    description: String,
    onSettingsClicked: () -> Unit,
    onCitySelected: (EventCompanionCitySwitcherItem) -> Unit,
) {
    // Tied to this composable; it lets the suspend hide() run from the click callback and is
    // cancelled when the composable leaves composition.
    val scope = rememberCoroutineScope()

    // The singular title is used only for exactly one city; zero or several cities get the plural
    // title.
    SwitcherBottomSheetContentComponent(
        modifier = Modifier
            .safeDrawingPadding(),
        ctaButtonText = settingsButtonText,
        myCitiesTitle =
        if (myCities.size == 1) myCityTitle else myCitiesTitle,
        description = description,
        myCities = myCities,
        othersTitle = switcherOthersTitle,
        allCities = allCities,
        showDescription = false,
        hideCountries = false,
        showSubtitle = true,
        selectedItem = selectedCity,
        onCitySelected = {
            onCitySelected(it as EventCompanionCitySwitcherItem)
            scope.launch {
                // Runs after the selection is reported, so the caller gets the choice even if
                // hiding is cancelled.
                bottomSheetScaffoldState.hide()
            }
        },
        onCtaClicked = onSettingsClicked,
    )
}
