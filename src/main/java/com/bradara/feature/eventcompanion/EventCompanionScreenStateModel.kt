/*
 * Immutable snapshot of what the event companion hub screen renders: greeting and user name, pages
 * with the selected tab, city switcher data, ticket and fan pass flags, an article id, localized
 * texts and an optional snackbar.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData

/**
 * As a data class it can be replaced through copy, and a state flow holding it skips values equal
 * to the current one.
 */
data class EventCompanionScreenStateModel(
    val greeting: String,
    val userName: String,
    val pages: List<EventCompanionPage>,
    val selectedTab: Int,
    val currentCity: EventCompanionCitySwitcherItem?,
    val citySwitcherItems: List<EventCompanionCitySwitcherItem>,
    val cities: List<EventCompanionCitySwitcherItem>,
    val hasTickets: Boolean,
    val isFanPassEnabled: Boolean,
    val hasBenefitsBadge: Boolean,
    val articleId: String,
    val translations: Translations,
    val snackbarData: SnackbarData?,
) {
    /**
     * Localized texts passed together as one value inside the state.
     */
    data class Translations(
        val matchTicket: String,
        val myCityTitle: String,
        val myCitiesTitle: String,
        val othersTitle: String,
        val welcomeToTitle: String,
        val mapButton: String,
        val noCities: String,
        val noTickets: String,
        val locationPermissionTitle: String,
        val sectionDescription: String
    )
}
