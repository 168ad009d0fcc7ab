/*
 * Holds one page of matches: a date string plus matches keyed by string.
 */
package com.bradara.android.core.component.ui.compose.matches

import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitData

data class AllMatchesPage(
    val dateString: String,
    val matches: Map<String, BaseMatchUnitData>
)
