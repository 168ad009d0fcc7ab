package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * The input selects the loaded access code it equals. Once it is as long as the shortest code but
 * matches none, the field shows an error and no code stays selected.
 */
internal suspend fun HospitalityRegistrationViewModel.onAccessCodeInputChangeState(accessCodeInput: String) {
    val passTypeState =
        (_screenStateFlow.value as? UIState.Success<*>)?.data as HospitalityPassTypeScreenStateModel? ?: return
    val accessCode = passTypeState.accessCodes.firstOrNull { it.code == accessCodeInput }
    val minCodeLength = passTypeState.accessCodes.minOfOrNull { it.code.length } ?: Int.MAX_VALUE
    _screenStateFlow.emit(
        UIState.Success(
            passTypeState.copy(isAccessCodeError = accessCode == null && accessCodeInput.length >= minCodeLength)
        )
    )
    _selectionState.emit(_selectionState.value.copy(accessCode = accessCode))
}
