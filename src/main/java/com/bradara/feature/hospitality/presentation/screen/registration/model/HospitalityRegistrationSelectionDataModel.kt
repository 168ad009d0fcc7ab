package com.bradara.feature.hospitality.presentation.screen.registration.model

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.match.api.model.Match

// A general state model containing the selected preferences so far.
data class HospitalityRegistrationSelectionDataModel(
    val passType: HospitalityUserDataModel.HospitalityPassDataType?,
    val accessCode: HospitalityAccessCodeDataModel?,
    val match: Match?
)
