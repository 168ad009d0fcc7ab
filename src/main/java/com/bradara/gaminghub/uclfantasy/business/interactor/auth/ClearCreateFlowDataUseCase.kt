package com.bradara.gaminghub.uclfantasy.business.interactor.auth

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject

/** Drops the team started on this device and the page its creation had reached. */
class ClearCreateFlowDataUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    suspend operator fun invoke() {
        preferenceManager.removeCreateFlowData()
    }
}
