/*
 * Holds the team selection screen's state: listed matches, continue availability and next-button
 * title.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.team

import com.bradara.feature.match.api.model.Match

internal data class HospitalityTeamSelectionScreenStateModel(
    val matches: List<Match>,
    val isContinueEnabled: Boolean,
    val nextButtonTitle: Int
)
