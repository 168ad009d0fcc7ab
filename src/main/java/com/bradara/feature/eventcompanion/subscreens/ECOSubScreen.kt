/*
 * Each onboarding step is a subclass of one sealed class, so code that draws the steps can switch
 * over them exhaustively. A step bundles its translated texts with the callbacks it fires. Steps
 * with buttons override actions to build Action values from those fields, and the rest keep the
 * empty default. Because actions is a getter, it is rebuilt on each read, so a copy with a new
 * selection gets buttons that match it.
 */
package com.bradara.feature.eventcompanion.subscreens

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.fanpass.onboarding.models.FanPassOnboardingTranslations

/**
 * The steps of the event companion onboarding. Each step carries its texts and callbacks, and
 * the buttons of the bottom panel ([actions]) follow from them.
 */
sealed class ECOSubScreen {

    /** The buttons of the bottom panel, primary first; none by default. */
    open val actions: List<Action>
        get() = emptyList()

    /**
     * The skip and welcome texts and isFanPassEnabled are carried for the screen to draw and don't
     * change the buttons.
     */
    data class LogInScreen(
        val translations: Translations,
        val isUserLoggedIn: Boolean,
        val onEagleHeadClicked: () -> Unit,
        val onUseAnotherAccountClicked: () -> Unit,
        val onContinueWithCurrentAccountClicked: () -> Unit,
        val isFanPassEnabled: Boolean,
    ) : ECOSubScreen() {
        /** A signed-in user continues with the account or picks another; others log in. */
        override val actions: List<Action>
            get() = if (isUserLoggedIn) {
                // Signed in: two buttons, with the login text reused for the one that switches
                // account.
                listOf(
                    Action(true, translations.continueButton, onContinueWithCurrentAccountClicked, true),
                    Action(false, translations.loginButton, onUseAnotherAccountClicked, true),
                )
            } else {
                // Signed out: a single button, and it calls onEagleHeadClicked.
                listOf(Action(true, translations.loginButton, onEagleHeadClicked, true))
            }

        data class Translations(
            val continueButton: String,
            val loginButton: String,
            val skipButton: String,
            val welcomeTitle: String,
            val welcomeDescription: String,
        )
    }

    /**
     * userFullName and onFaqLinkClicked are for the screen body, not the buttons.
     */
    data class NoTicketsScreen(
        val userFullName: String,
        val translations: Translations,
        val onFaqLinkClicked: () -> Unit,
        val onUseAnotherAccountClicked: () -> Unit,
        val onContinueWithAnotherAccountClicked: () -> Unit,
    ) : ECOSubScreen() {
        /**
         * The continueWithAccount text calls onContinueWithAnotherAccountClicked and the
         * useAnotherAccount text calls onUseAnotherAccountClicked. Both buttons pass true as their
         * last argument.
         */
        override val actions: List<Action>
            get() = listOf(
                Action(true, translations.continueWithAccount, onContinueWithAnotherAccountClicked, true),
                Action(false, translations.useAnotherAccount, onUseAnotherAccountClicked, true),
            )

        data class Translations(
            val expandedTitle: String,
            val collapsedTitle: String,
            val description: String,
            val reason: String,
            val option1: String,
            val option2: String,
            val ourFaqsTitle: String,
            val ourFaqsCta: String,
            val fanPassBenefits: String,
            val useAnotherAccount: String,
            val continueWithAccount: String,
        )
    }

    /**
     * Only onClickAction becomes a button; faqLinkAction and openTicketDetailsAction are left to
     * the screen body.
     */
    data class TicketsScreen(
        val userName: String,
        val tickets: List<ECOPlace>,
        val faqLinkAction: () -> Unit,
        val onClickAction: () -> Unit,
        val openTicketDetailsAction: () -> Unit,
        val translations: TicketsScreenTranslations,
    ) : ECOSubScreen() {
        override val actions: List<Action>
            get() = listOf(Action(true, translations.continueButton, onClickAction, true))
    }

    /**
     * This step and CheckingBenefitsScreen are progress steps with one translated string and the
     * empty default actions.
     */
    data class LoadingTicketsScreen(
        val translations: String,
    ) : ECOSubScreen()

    data class CheckingBenefitsScreen(
        val translations: String,
    ) : ECOSubScreen()

    /**
     * selectedCity defaults to initialSelectedCity, which may be null, so a copy changes only the
     * current pick. The confirm lambda calls onSuccess only for a non-null city, and the last
     * argument is false while none is picked.
     */
    data class SelectHostCityScreen(
        val expandedTitle: String,
        val collapsedTitle: String,
        val description: String,
        val cities: List<EventCompanionCity>,
        val faqClicked: () -> Unit,
        val initialSelectedCity: EventCompanionCity?,
        val onSuccess: (EventCompanionCity) -> Unit,
        val confirmLabel: String,
        val selectedCity: EventCompanionCity? = initialSelectedCity,
    ) : ECOSubScreen() {
        /** Confirming needs a picked city. */
        override val actions: List<Action>
            get() = listOf(
                Action(true, confirmLabel, { selectedCity?.let(onSuccess) }, selectedCity != null)
            )
    }

    /**
     * Keeps the empty default actions; the allow and skip titles sit in its translations, and
     * onContinueWithTickets is its only callback.
     */
    data class NotificationPermissionScreen(
        val translations: Translations,
        val onContinueWithTickets: () -> Unit,
    ) : ECOSubScreen() {
        data class Translations(
            val title: String,
            val description: String,
            val fakeNotificationTitle: String,
            val fakeNotificationDescription: String,
            val allowButtonTitle: String,
            val skipButtonTitle: String,
        )
    }

    /**
     * No actions override, so this step has no bottom panel buttons and leaves
     * onContinueWithTicketHolderClicked to the screen.
     */
    data class FanPassOnboardingScreen(
        val onContinueWithTicketHolderClicked: () -> Unit,
        val translations: FanPassOnboardingTranslations,
    ) : ECOSubScreen()

    data class FanPassPreviewScreen(
        val competitionId: String,
        val onFaqLinkClicked: () -> Unit,
        val onBackNavigationClicked: (Boolean) -> Unit,
        val onBenefitClicked: (String) -> Unit,
        val continueButtonText: String,
        /** True when the preview is a step of the onboarding (it then has a way back). */
        val showBackNavigation: Boolean,
        val title: String = "",
    ) : ECOSubScreen() {
        /**
         * The continue button hands showBackNavigation to onBackNavigationClicked, so the handler
         * gets true inside the onboarding and false when the preview is opened on its own.
         */
        override val actions: List<Action>
            get() = listOf(
                Action(true, continueButtonText, { onBackNavigationClicked(showBackNavigation) }, true)
            )
    }

    /**
     * selectedOption starts null, so the button starts with false as its last argument.
     * onContinueClicked gets the picked option's optionIndex. onOptionSelected and onSkipClicked
     * default to no-ops.
     */
    data class GoingToScreen(
        val title: String,
        val subtitle: String,
        /** Option index to its label. */
        val options: Map<Int, String>,
        val selectedOption: EcSettingsSingleCity.Option? = null,
        val continueButtonText: String,
        val onContinueClicked: (Int?) -> Unit,
        val onOptionSelected: (EcSettingsSingleCity.Option) -> Unit = {},
        val onSkipClicked: () -> Unit = {},
    ) : ECOSubScreen() {
        /** Continuing needs an answer. */
        override val actions: List<Action>
            get() = listOf(
                Action(
                    true,
                    continueButtonText,
                    { onContinueClicked(selectedOption?.optionIndex) },
                    selectedOption != null
                )
            )
    }
}
