/*
 * Handles a team pick. If the team list is in Success state, it re-emits that state with continue
 * enabled, then stores the chosen match in the shared selection state.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel

/**
 * Does nothing unless the team state is Success. The data must be a
 * HospitalityTeamSelectionScreenStateModel and selectedIndex must be valid for matches, or the
 * cast or lookup fails.
 */
internal suspend fun HospitalityRegistrationViewModel.onTeamSelectedCoroutine(
    selectedIndex: Int
) {
    (_teamSelectionStateFlow.value as? UIState.Success<*>)?.let { uiState ->
        val dataModel = uiState.data as HospitalityTeamSelectionScreenStateModel
        // Builds a new model that keeps the title and matches, so collectors get a fresh Success
        // value.
        _teamSelectionStateFlow.emit(
            UIState.Success(
                data = HospitalityTeamSelectionScreenStateModel(
                    nextButtonTitle = dataModel.nextButtonTitle,
                    matches = dataModel.matches,
                    isContinueEnabled = true
                )
            )
        )

        (_selectionState.value as HospitalityRegistrationSelectionDataModel).let { selectionData ->
            _selectionState.emit(selectionData.copy(match = dataModel.matches[selectedIndex]))
        }
    }
}
