package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * One day of the all matches card: its label ("Today", or the date) and its matches.
 */
data class AllMatchesPage(
    val date: ComposeStringBuilder,
    val matches: List<MatchUnitUiModel>,
)
