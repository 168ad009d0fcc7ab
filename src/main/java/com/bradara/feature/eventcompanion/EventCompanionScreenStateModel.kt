package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData

/**
 * As a data class held in a MutableStateFlow, an update equal by value to the current state is
 * dropped, so collectors are not re-notified.
 */
data class EventCompanionScreenStateModel(
    val welcomeText: String,
    val profileIconUrl: String,
    val tabItems: List<EventCompanionPage>,
    val selectedPageIndex: Int,
    val selectedCity: EventCompanionCitySwitcherItem?,
    val myCities: List<EventCompanionCitySwitcherItem>,
    val allCities: List<EventCompanionCitySwitcherItem>,
    val userHasTickets: Boolean,
    val displayFanPassButton: Boolean,
    val showFanPassNotificationBadge: Boolean,
    val festivalsArticleId: String,
    val translations: Translations,
    val citySwitchSnackBarData: SnackbarData?,
) {
    /**
     * Translations is compared by value too, so changing any single text makes the outer state
     * unequal and emitted.
     */
    data class Translations(
        val fanPassButtonText: String,
        val myCityTitle: String,
        val myCitiesTitle: String,
        val switcherOthersTitle: String,
        val welcomeTextTitle: String,
        val openMapText: String,
        val yourTicketsText: String,
        val noCitiesText: String,
        val settingsText: String,
        val switcherDescription: String
    )
}
