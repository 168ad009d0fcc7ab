/*
 * Models the rows of the event companion matches list: a group title row, and a match row carrying
 * its match, its header, a competition logo id and whether the round name shows.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

sealed class EventCompanionMatchesScreenItem {
    data class EventCompanionMatchGroupItem(
        val title: String,
    ) : EventCompanionMatchesScreenItem()

    data class EventCompanionMatchItem(
        val matchItem: MatchItem,
        val headerItem: HeaderItem,
        val competitionLogoId: Int,
        val shouldDisplayRoundName: Boolean
    ) : EventCompanionMatchesScreenItem()
}
