/*
 * Suspends while collecting autologin webview login events, setting the view model's
 * pendingFanPassReturn flag on each one.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

/**
 * Listens for autologin webview completion events.
 */
internal suspend fun startCollectingAutologinWebviewOnLogIn(viewModel: EventCompanionOnboardingViewModel) {
    viewModel.autologinWebviewOnLogIn.logInEventsShared.collect {
        viewModel.pendingFanPassReturn = true
    }
}
