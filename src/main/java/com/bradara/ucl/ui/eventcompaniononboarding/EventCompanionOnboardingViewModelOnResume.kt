/*
 * Emits Unit on updatePassScreen's flow as a signal to its collectors.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

private suspend fun EventCompanionOnboardingViewModel.onResume() {
    updatePassScreen.flow.emit(Unit)
}
