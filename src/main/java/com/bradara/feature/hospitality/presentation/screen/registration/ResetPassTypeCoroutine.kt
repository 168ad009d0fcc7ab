/*
 * Clears the chosen pass type in the shared selection state, then turns the loading flag off.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel

internal suspend fun HospitalityRegistrationViewModel.resetPassTypeCoroutine() {
    _selectionState.emit(
        (_selectionState.value as HospitalityRegistrationSelectionDataModel).copy(
            passType = null
        )
    )
    // Emitted after the selection update, so passType is already null when loading ends.
    _isLoadingState.emit(false)
}
