/*
 * Gathers every translated string the onboarding tickets screen needs for one competition into a
 * single TicketsScreenTranslations. Fixed labels come from ECLanguageService.getTranslation keyed
 * by the competition id. Ticket count labels are formatted through the hybrid language service,
 * using the resolved event companion language and the competition's code. Only the count labels
 * depend on the given tickets.
 */
package com.bradara.feature.eventcompanion.oboarding

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings

/**
 * Builds all translations needed for the tickets screen from the given [tickets].
 */
fun buildTicketsScreenTranslations(
    languageService: ECLanguageService,
    competitionId: String,
    tickets: List<ECOPlace>,
): TicketsScreenTranslations {
    // Each fixed label is looked up on its own by competition id and does not depend on the
    // tickets, so these lookups give the same result for any ticket list.
    val title = languageService.getTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_INLINE_TITLE)
    val welcomeTitle =
        languageService.getTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_WELCOME_USER_TITLE)
    val ticketsTitle = languageService.getTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_TICKETS_TITLE)
    val faqsTitle = languageService.getTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_TITLE)
    val faqsLink = languageService.getTranslation(competitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_LINK)
    val continueButton = languageService.getTranslation(competitionId, ECStrings.CONTINUE_BUTTON)
    val useAnotherAccountButton =
        languageService.getTranslation(competitionId, ECStrings.USE_ANOTHER_ACCOUNT_BUTTON)

    // One count label per distinct ticket count across all matches
    val ticketsCountLabels = tickets
        .flatMap { it.matches.map { match -> match.realTicketsCount } }
        .toSet()
        .associateWith { count ->
            val hybridLanguageService = languageService.hybridLanguageService
            // Runs once per distinct count, and resolveLanguage and getCompetition are called
            // again on each run. For example, matches with counts 1, 2 and 2 give the set {1, 2},
            // so the map has two entries and formatCount runs twice. A null language becomes an
            // empty string, and an empty ticket list gives an empty map.
            hybridLanguageService.formatCount(
                hybridLanguageService.resolveLanguage(CoreContent.Type.EVENT_COMPANION, competitionId).orEmpty(),
                languageService.rsRepository.getCompetition(competitionId).competitionCode,
                count,
                ECStrings.TICKETS_COUNT_LABEL,
            )
        }
    val tooltipDescription = languageService.getTranslation(
        competitionId,
        ECStrings.ONBOARDING_MATCHES_TOOLTIP_DESCRIPTION
    )
    return TicketsScreenTranslations(
        title = title,
        welcomeTitle = welcomeTitle,
        ticketsTitle = ticketsTitle,
        faqsTitle = faqsTitle,
        faqsLink = faqsLink,
        continueButton = continueButton,
        useAnotherAccountButton = useAnotherAccountButton,
        ticketsCountLabels = ticketsCountLabels,
        tooltipDescription = tooltipDescription,
    )
}
