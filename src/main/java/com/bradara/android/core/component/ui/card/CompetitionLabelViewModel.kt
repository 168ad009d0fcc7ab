/*
 * Holds a competition's logo, name and active flag as one immutable value.
 */
package com.bradara.android.core.component.ui.card

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CompetitionLabelViewModel(
    val competitionLogo: Int,
    val competitionName: String,
    val isActive: Boolean,
)
