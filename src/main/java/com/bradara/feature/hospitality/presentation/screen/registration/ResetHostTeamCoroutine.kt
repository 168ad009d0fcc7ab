/*
 * Clears the chosen match in the shared selection state by emitting a copy with match set to null
 * and every other field unchanged.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel

internal suspend fun HospitalityRegistrationViewModel.resetHostTeamCoroutine() {
    _selectionState.emit(
        (_selectionState.value as HospitalityRegistrationSelectionDataModel).copy(
            match = null
        )
    )
}
