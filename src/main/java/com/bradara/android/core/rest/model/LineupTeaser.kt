/*
 * Lineup teaser; all its data and behaviour come from TeamComparisonTeaser.
 */
package com.bradara.android.core.rest.model

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.rest.model.team.TeamComparisonTeaser

@StabilityInferred(parameters = 0)
class LineupTeaser : TeamComparisonTeaser()
