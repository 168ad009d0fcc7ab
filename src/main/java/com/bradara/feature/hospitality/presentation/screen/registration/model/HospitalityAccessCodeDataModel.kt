package com.bradara.feature.hospitality.presentation.screen.registration.model

// A hospitality access code together with its matchday and the teams it applies to.
data class HospitalityAccessCodeDataModel(
    val code: String,
    val matchdayId: String,
    val teamIdsToInclude: List<String>?,
) {
    /**
     * Empty companion object so extension functions can be declared on the type itself.
     */
    companion object
}
