/*
 * Holds a competition id and an optional selected city, the state passed to a host-city bottom
 * sheet.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

internal data class HostCityBottomSheetData(
    val competitionId: String,
    val selectedCity: EventCompanionCity?,
)
