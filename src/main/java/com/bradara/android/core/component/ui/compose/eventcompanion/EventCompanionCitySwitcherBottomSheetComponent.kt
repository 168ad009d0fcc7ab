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
    // title. The list header is the description with the settings text as its link; the sheet
    // has one label, so that text also titles the group of the other cities.
    SwitcherBottomSheetContentComponent(
        modifier = Modifier
            .safeDrawingPadding(),
        title =
        if (myCities.size == 1) myCityTitle else myCitiesTitle,
        description = description,
        label = settingsButtonText,
        items = myCities,
        subItems = allCities,
        expanded = true,
        selectedId = selectedCity?.id.orEmpty(),
        selection = selectedCity,
        onItemSelected = {
            onCitySelected(it as EventCompanionCitySwitcherItem)
            scope.launch {
                // Runs after the selection is reported, so the caller gets the choice even if
                // hiding is cancelled.
                bottomSheetScaffoldState.hide()
            }
        },
        onHeaderClick = onSettingsClicked,
    )
}
