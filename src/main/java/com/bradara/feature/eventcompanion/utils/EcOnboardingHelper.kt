package com.bradara.feature.eventcompanion.utils

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

/**
 * Every field makes its own translate call, each looking up the competition and resolving the
 * language again. skipButton uses NOT_NOW_BUTTON.
 */
fun getLogInScreenTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
) = ECOSubScreen.LogInScreen.Translations(
    continueButton = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.CONTINUE_BUTTON
    ),
    loginButton = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.LOGIN_BUTTON
    ),
    skipButton = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.NOT_NOW_BUTTON
    ),
    welcomeTitle = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_WELCOME_TITLE
    ),
    welcomeDescription = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_WELCOME_DESCRIPTION
    )
)

/**
 * All six strings are resolved through translate, so they share the language chosen by
 * resolveLanguage for this competition.
 */
fun getNotificationPermissionTranslations(
    ecLanguageService: ECLanguageService,
    eventCompanionCompetitionId: String
) = ECOSubScreen.NotificationPermissionScreen.Translations(
    title = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_TITLE
    ),
    description = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_SUBTITLE
    ),
    fakeNotificationTitle = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_TITLE
    ),
    fakeNotificationDescription = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_FAKE_NOTIFICATION_SUBTITLE
    ),
    allowButtonTitle = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_ACTION_BUTTON_TITLE
    ),
    skipButtonTitle = ecLanguageService.translate(
        eventCompanionCompetitionId,
        ECStrings.ONBOARDING_PUSH_PRIMING_SKIP_BUTTON_TITLE
    )
)
