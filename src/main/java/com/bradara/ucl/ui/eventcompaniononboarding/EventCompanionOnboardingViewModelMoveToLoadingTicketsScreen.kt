/*
 * Registers a fan pass, then loads the tickets for the current competition, stores them in state,
 * refreshes the active city and switches the onboarding to either the no-tickets screen or the
 * tickets screen. Data goes from the repository's map keyed by competition id, through the mapper,
 * into state.tickets. The choice of screen then reads that stored list back. A missing IdP user
 * never blocks either screen, since the name fields fall back to empty text.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.oboarding.buildTicketsScreenTranslations
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Calendar
import kotlinx.coroutines.flow.update

internal suspend fun EventCompanionOnboardingViewModel.moveToLoadingTicketsScreen() {
    // Called first, ahead of the ticket fetch in the same coroutine.
    ticketsAndBenefitsRepository.sendFanPassCreation(competitionId)

    // With forceRefresh = false the repository is not asked to force a new fetch.
    val networkWrapper = ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
        forceRefresh = false
    )

    val allCompetitionTickets = networkWrapper.data
    // A competition id absent from the map gives an empty list, which later selects the no-tickets
    // screen.
    val competitionTickets = allCompetitionTickets.get(key = competitionId)
        ?: emptyList()
    val ticketItemModels = eventCompanionMapper.mapToTicketItemModels(
        sourceList = competitionTickets,
        isComplete = true
    )

    state.update { it.copy(tickets = ticketItemModels) }

    // The current device time is the reference used when choosing the active city from the
    // existing tickets.
    activeCityService.updateActiveCityBasedOnExistingTickets(currentTime = Calendar.getInstance().time)

    // Branches on the list just stored in state. For example, a competition with no entry in the
    // map ends up with zero items and takes this branch.
    if (state.value.tickets.isEmpty()) {
        val idpUser = IdpHelper.user
        // Without a logged-in IdP user the screen gets an empty name rather than failing.
        val fullName = idpUser?.fullName ?: ""

        // Every text field is translated for this competition id, with one languageService call
        // per field.
        val noTicketsTranslations = ECOSubScreen.NoTicketsScreen.Translations(
            expandedTitle = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_EXPANDED_TITLE),
            collapsedTitle = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_COLLAPSED_TITLE),
            description = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION),
            reason = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_REASON_TITLE),
            option1 = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION1),
            option2 = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_DESCRIPTION2),
            ourFaqsTitle = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE),
            ourFaqsCta = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK),
            fanPassBenefits = languageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_FAN_PASS_BENEFITS),
            useAnotherAccount = languageService.translate(
                competitionId,
                ECStrings.USE_ANOTHER_ACCOUNT_BUTTON
            ),
            continueWithAccount = languageService.translate(
                competitionId,
                ECStrings.CONTINUE_WITHT_ACCOUNT_BUTTON
            )
        )

        changeToScreen(
            screen = ECOSubScreen.NoTicketsScreen(
                userFullName = fullName,
                translations = noTicketsTranslations,
                onFaqLinkClicked = onFaqLinkClicked,
                onUseAnotherAccountClicked = this::continueAfterLoginViaEcoOnboarding,
                onContinueWithAnotherAccountClicked = this::continueAfterLoginViaEcoOnboarding
            )
        )
    } else {
        val tickets = state.value.tickets
        val idpUser = IdpHelper.user
        // This screen shows only the last name, which is empty when no IdP user is present.
        val lastName = idpUser?.lastName ?: ""

        changeToScreen(
            screen = ECOSubScreen.TicketsScreen(
                lastName = lastName,
                tickets = tickets,
                onTicketClicked = onFaqLinkClicked,
                onContinueClicked = this::continueAfterLoginViaEcoOnboarding,
                onGoingToClicked = this::continueAfterLoginViaEcoOnboarding,
                translations = buildTicketsScreenTranslations(
                    languageService = languageService,
                    competitionId = competitionId,
                    tickets = state.value.tickets
                )
            )
        )
    }
}
