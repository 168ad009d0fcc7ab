package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel

/**
 * Clears only the pass type, keeping other selections, then ends loading.
 */
internal suspend fun HospitalityRegistrationViewModel.resetPassTypeCoroutine() {
    selectionState.emit(
        (selectionState.value as HospitalityRegistrationSelectionDataModel).copy(
            passType = null
        )
    )
    isLoadingState.emit(false)
}
