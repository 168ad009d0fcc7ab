/*
 * Rebuilds the team-selection screen state whenever the selection or the matches-by-access-code
 * map emits, and pushes it to the team-selection flow. The call stays suspended while collection
 * runs.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel
import kotlinx.coroutines.flow.combine

internal suspend inline fun HospitalityRegistrationViewModel.handleTeamSelectionScreenState() {
    combine(
        _selectionState,
        _accessCodeFlow
    ) { selection, matchesByAccessCode ->
        val accessCode = selection.accessCode?.code
        // With no selected code, or a code missing from the map, the list is empty.
        val matches = accessCode?.let { matchesByAccessCode[it].orEmpty() }.orEmpty().filter {
            // Keep only matches that have a team.
            it.homeTeam != null
        }

        // The !! in sortedBy relies on the filter having removed matches without a home team.
        HospitalityTeamSelectionScreenStateModel(
            nextButtonTitle = android.R.string.ok,
            matches = matches.sortedBy { it.homeTeam!!.displayName },
            isContinueEnabled = selection.match != null
        )
    }
        .collect {
            if (it.matches.isNotEmpty()) {
                _teamSelectionStateFlow.emit(UIState.Success(it))
            } else {
                _teamSelectionStateFlow.emit(UIState.Error())
            }
        }
}
