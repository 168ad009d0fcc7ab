package com.bradara.feature.hospitality.presentation.screen.registration

/**
 * Leaving the push step ends the registration flow; the push screen navigates Home on the event.
 */
internal suspend fun HospitalityRegistrationViewModel.exitPushScreenState() {
    _eventFlow.emit(HospitalityEvent.PushScreenExited)
}
