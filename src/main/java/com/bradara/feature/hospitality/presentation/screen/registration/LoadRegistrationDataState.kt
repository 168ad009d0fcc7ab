package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * Loads the competition's access codes into the pass type screen; with none, the screen shows the
 * error. A given access code that is one of them is filled in, and with autoSubmit also selected.
 * The matches of every code are then preloaded for the team step.
 */
internal suspend fun HospitalityRegistrationViewModel.loadRegistrationDataState(
    accessCode: String?,
    autoSubmit: Boolean
) {
    val accessCodes = getAccessCodes(competitionId)
    if (accessCodes.isEmpty()) {
        _screenStateFlow.emit(UIState.Error())
        return
    }
    val autoFillAccessCode = accessCodes.firstOrNull { it.code == accessCode }
    val selection = _selectionState.value
    _screenStateFlow.emit(
        UIState.Success(
            HospitalityPassTypeScreenStateModel(
                passes = HospitalityUserDataModel.HospitalityPassDataType.values().toList(),
                initiallySelectedPassType = selection.passType,
                accessCodes = accessCodes,
                isInitiallySelected = selection.passType != null,
                isAccessCodeError = false,
                isContinueEnabled = false,
                moveNext = false,
                autoFillAccessCode = autoFillAccessCode,
                // The tooltip points at the pass choice while none is made.
                displayToolTip = selection.passType == null,
            )
        )
    )
    if (autoSubmit && autoFillAccessCode != null) {
        _selectionState.emit(selection.copy(accessCode = autoFillAccessCode))
    }
    preloadHomeTeams(competitionId, accessCodes)
}
