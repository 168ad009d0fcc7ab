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
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String,
    tickets: List<ECOPlace>,
): TicketsScreenTranslations {
    val title = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_INLINE_TITLE)
    val welcomeTitle =
        ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_WELCOME_USER_TITLE)
    val ticketsTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_TICKETS_TITLE)
    val faqsTitle = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_TITLE)
    // The FAQ link comes from the same translation lookup as the titles, so it can differ per
    // competition.
    val faqsLink = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.ONBOARDING_MATCHES_OUR_FAQS_LINK)
    val continueButton = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.CONTINUE_BUTTON)
    val useAnotherAccountButton =
        ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.USE_ANOTHER_ACCOUNT_BUTTON)

    // One count label per distinct ticket count across all matches
    val ticketsCountLabels = tickets
        .flatMap { it.matches.map { match -> match.realTicketsCount } }
        .toSet()
        .associateWith { count ->
            val hybridLanguageService = ecLanguageService.hybridLanguageService
            // Plural forms depend on the count, so each label is fetched with its own count.
            // Language and competition code are looked up again for every distinct count. If there
            // are no tickets or matches, the map is empty.
            hybridLanguageService.formatCount(
                hybridLanguageService.resolveLanguage(CoreContent.Type.EVENT_COMPANION, eventCompanionCompetitionId),
                ecLanguageService.competitionProvider.getCompetition(eventCompanionCompetitionId).competitionCode,
                count,
                ECStrings.TICKETS_COUNT_LABEL,
            )
        }
    val tooltipDescription = ecLanguageService.getTranslation(
        eventCompanionCompetitionId,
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
