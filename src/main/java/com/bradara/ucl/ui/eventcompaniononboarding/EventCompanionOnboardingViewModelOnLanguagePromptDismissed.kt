package com.bradara.ucl.ui.eventcompaniononboarding

private suspend fun EventCompanionOnboardingViewModel.onLanguagePromptDismissed() {
    // Emitting null clears the language prompt.
    languagePrompt.emit(null)
}
