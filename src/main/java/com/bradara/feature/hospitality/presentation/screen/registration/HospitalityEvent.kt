package com.bradara.feature.hospitality.presentation.screen.registration

/**
 * One-off events of the registration; the push screen navigates to Home on each of them.
 */
sealed class HospitalityEvent {
    // The push step was skipped or its prompt dismissed.
    object PushScreenExited : HospitalityEvent()
}
