package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel

/**
 * Stores the chosen pass type, keeping the other selections.
 */
internal suspend fun HospitalityRegistrationViewModel.onPassSelectedState(
    selectedPass: HospitalityUserDataModel.HospitalityPassDataType
) {
    _selectionState.emit(_selectionState.value.copy(passType = selectedPass))
}
