/*
 * Builds the translation bundles for two onboarding sub-screens by calling
 * ECLanguageService.translate once per string, all with the same competition id. Each call
 * resolves the language and fetches the competition code again, so one bundle makes five or six
 * separate lookups.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

/**
 * The not-now string fills skipButton; continue, login and the welcome title and description map
 * one to one.
 */
fun ECLanguageService.getLogInScreenTranslations(
    eventCompanionCompetitionId: String
) = ECOSubScreen.LogInScreen.Translations(
    continueButton = translate(
        eventCompanionCompetitionId,
        ECStrings.CONTINUE_BUTTON
    ),
    loginButton = translate(
        eventCompanionCompetitionId,
        ECStrings.LOGIN_BUTTON
    ),
    skipButton = translate(
        eventCompanionCompetitionId,
        ECStrings.NOT_NOW_BUTTON
    ),
    welcomeTitle = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_WELCOME_TITLE
    ),
    welcomeDescription = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_WELCOME_DESCRIPTION
    )
)

/**
 * Push-priming strings fill the title, the description, a sample notification's title and text,
 * and the allow and skip button titles.
 */
fun ECLanguageService.getNotificationPermissionTranslations(
    eventCompanionCompetitionId: String
) = ECOSubScreen.NotificationPermissionScreen.Translations(
    title = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_TITLE
    ),
    description = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_SUBTITLE
    ),
    fakeNotificationTitle = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_TITLE
    ),
    fakeNotificationDescription = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_SUBTITLE
    ),
    allowButtonTitle = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_ACTION_BUTTON_TITLE
    ),
    skipButtonTitle = translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_SKIP_BUTTON_TITLE
    )
)
