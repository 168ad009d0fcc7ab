/*
 * Builds the view data for the event companion screen: a bundle of translated strings, and city
 * switcher items that carry an optional date label. Every translation is looked up with the same
 * competition ID. A switcher item gets a label only for a host city. That label is either the
 * onboarding text, or the next-match text with the date of the city's earliest upcoming ticket
 * filled in.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import java.text.SimpleDateFormat

/**
 * Only sectionDescription depends on showMyCitySectionSpace, which picks between the filled and
 * empty section descriptions; every other field uses a fixed key.
 */
fun buildTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String,
    showMyCitySectionSpace: Boolean
) = EventCompanionScreenStateModel.Translations(
    matchTicket = ecLanguageService.getTranslation(eventCompanionCompetitionId, FanPassStrings.FANPASS_BUTTON),
    myCityTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.MY_CITY_TITLE),
    myCitiesTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.MY_CITIES_TITLE),
    othersTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.SWITCHER_OTHERS_TITLE),
    welcomeToTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.WELCOME_TO),
    mapButton = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.MAP_TAB),
    noCities = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.NO_CITIES),
    noTickets = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.YOUR_TICKETS),
    locationPermissionTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.SETTINGS),
    sectionDescription = if (showMyCitySectionSpace) {
        ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.YOUR_CITIES_SECTION_DESCRIPTION)
    } else {
        ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.YOUR_CITIES_EMPTY_SECTION_DESCRIPTION)
    }

)

/**
 * Because isHostCity is false, nextMatchDate always comes out null, so the two empty texts are
 * never shown.
 */
internal fun buildDefaultCitySwitcherItem(city: EventCompanionCity) = city.buildCitySwitcherItem(
    tickets = emptyList(),
    isHostCity = false,
    showOnboarding = false,
    yourHostCityText = "",
    yourNextMatchText = "",
)

internal fun EventCompanionCity.buildCitySwitcherItem(
    tickets: List<EventCompanionTicket>,
    isHostCity: Boolean,
    showOnboarding: Boolean,
    yourHostCityText: String,
    yourNextMatchText: String,
): EventCompanionCitySwitcherItem {
    // Only tickets for this city whose match is UPCOMING count, so live or finished matches never
    // set the label.
    val matches = tickets.filter { it.city.id == this.id && it.ticket.match.status == MatchStatusModel.UPCOMING }
    // Tickets without a kick-off time are dropped before the minimum is taken, so the non-null
    // assertion cannot fail; the earliest kick-off wins.
    val nextTicket = matches.filter { it.ticket.match.kickOffTime != null }.minByOrNull { it.ticket.match.kickOffTime!! }?.ticket
    val matchDate = nextTicket?.match?.kickOffTime

    // Non-host gives null; host in onboarding gives yourHostCityText even with no tickets; host
    // otherwise gives null when no dated upcoming ticket exists.
    val cityText: String? = if (isHostCity){
        if (showOnboarding) {
            yourHostCityText
        } else {
            matchDate?.let {
                // Uses the default locale and time zone, so a 5 March kick-off becomes "5 Mar" in
                // English, and "Next match %s" becomes "Next match 5 Mar"; every "%s" is replaced.
                val parsedMatchDate = SimpleDateFormat("d MMM").format(it)
                yourNextMatchText.replace("%s", parsedMatchDate)
            }
        }
    } else null
    return EventCompanionCitySwitcherItem(
        eventCompanionCity = this,
        nextMatchDate = cityText
    )
}
