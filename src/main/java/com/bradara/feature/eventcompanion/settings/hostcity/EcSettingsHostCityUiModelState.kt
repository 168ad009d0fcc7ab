/*
 * Screen state for choosing a host city: theme, titles, city list, current choice, the button
 * label, and the callbacks the screen calls on selection and save.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.Theme

data class EcSettingsHostCityUiModelState(
    val theme: Theme,
    val expandedTitle: String,
    val collapsedTitle: String,
    val cities: List<EventCompanionCity>,
    val onCitySelected: (EventCompanionCity) -> Unit,
    val selectedCity: EventCompanionCity?,
    val onSaveClicked: () -> Unit,
    val saveButtonText: String,
) : BaseUiState()
