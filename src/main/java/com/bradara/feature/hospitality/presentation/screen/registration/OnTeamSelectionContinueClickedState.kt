package com.bradara.feature.hospitality.presentation.screen.registration

/**
 * Continue on the team step sets loading, which makes handleFinishRegistration save the selection.
 */
internal suspend fun HospitalityRegistrationViewModel.onTeamSelectionContinueClickedState(
    shouldMoveNext: Boolean
) {
    _isLoadingState.emit(shouldMoveNext)
}
