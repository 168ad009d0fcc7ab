/*
 * Immutable state of the event companion onboarding: the sub-screen shown, the chosen city if
 * there is one, and the ticket places, which are empty by default.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

data class EventCompanionOnboardingScreenStateModel(
    val subScreen: ECOSubScreen,
    val selectedCity: EventCompanionCity? = null,
    val tickets: List<ECOPlace> = emptyList()
)
