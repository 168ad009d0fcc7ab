/*
 * Clears the language prompt by emitting null into its flow.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

internal suspend fun EventCompanionOnboardingViewModel.onLanguagePromptDismissed() {
    languagePrompt.emit(null)
}
