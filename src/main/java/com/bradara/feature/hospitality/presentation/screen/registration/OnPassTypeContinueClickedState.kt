package com.bradara.feature.hospitality.presentation.screen.registration

/**
 * The team step starts with no host team chosen, since the chosen code decides which teams it lists.
 */
internal suspend fun HospitalityRegistrationViewModel.onPassTypeContinueClickedState() {
    resetHostTeamCoroutine()
}
