/*
 * Holds the matches screen's rows, an optional row index to scroll to, and the translations for
 * the rows and the empty message.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations

data class EventCompanionMatchesStateModel(
    val items: List<EventCompanionMatchesScreenItem>,
    val scrollTo: Int?,
    val translations: MatchItemTranslations
)
