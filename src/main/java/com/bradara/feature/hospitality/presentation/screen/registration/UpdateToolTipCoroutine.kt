package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel
import kotlinx.coroutines.delay

/**
 * The tooltip shows only while passType is null; nothing changes if the screen isn't Success or
 * holds null data.
 */
internal suspend fun HospitalityRegistrationViewModel.updateToolTipCoroutine() {
    // Waits 800 ms, so the check below reads _selectionState as it is after the delay.
    delay(800)
    (_screenStateFlow.value as? UIState.Success<*>)?.let { uiState ->
        (uiState.data as HospitalityPassTypeScreenStateModel?)?.let { dataModel ->
            _screenStateFlow.emit(
                UIState.Success(
                    data = dataModel.copy(
                        displayToolTip = (_selectionState.value as HospitalityRegistrationSelectionDataModel).passType == null
                    )
                )
            )
        }
    }
}
