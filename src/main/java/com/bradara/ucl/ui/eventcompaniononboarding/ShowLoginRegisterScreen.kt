/*
 * Opens the login or register screen by delegating to openLoginRegisterScreen.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

private fun EventCompanionOnboardingViewModel.showLoginRegisterScreen() {
    openLoginRegisterScreen()
}
