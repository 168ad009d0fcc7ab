/*
 * Value bundle for a match: competition id, season year, optional phase, and status flags.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

data class GeneralInfo(
    val matchCompetitionId: String,
    val seasonYear: Int,
    val phase: ThemeCompetitionPhase?,
    val isUpcoming: Boolean,
    val isFinished: Boolean
)
