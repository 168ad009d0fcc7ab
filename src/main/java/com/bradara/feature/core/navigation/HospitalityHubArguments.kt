/*
 * Arguments for the hospitality hub; these are not Parcelable, and the access code may be absent.
 */
package com.bradara.feature.core.navigation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class HospitalityHubArguments(
    val competitionId: String,
    val accessCode: String?,
)
