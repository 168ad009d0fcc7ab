package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import kotlinx.coroutines.flow.combine

internal suspend inline fun HospitalityRegistrationViewModel.handleFinishRegistration() {
    // Recomputes on every change to either flow and suspends until both flows complete.
    combine(
        _selectionState,
        _isLoadingState,
    ) { selection, isLoading ->
        if (isLoading.not()) {
            // Null means no load is in progress, so nothing is saved for this emission.
            null
        } else {
            val match = selection.match

            // Access code, pass type, match, competition, team, kick-off date (falling back to the
            // secondary date), venue; the remaining parameters keep their defaults.
            HospitalityUserDataModel(
                selection.accessCode?.code,
                selection.passType,
                match?.id,
                match?.competition?.id,
                match?.homeTeam?.id,
                match?.kickOffTime?.dateTime ?: match?.kickOffTime?.date,
                match?.stadium?.id
            )
        }
    }.collect { model ->
        if (model != null && model.isValid()) {
            // Runs for every valid emission while loading, not just the first.
            repository.localDataSource.saveUserData(model)
        }
    }
}
