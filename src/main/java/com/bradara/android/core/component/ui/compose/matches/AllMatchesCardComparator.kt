/*
 * Sorts match entries keyed by id for the all-matches card. Entries are ranked by content and
 * lineup status, then by group name, then by kickoff date.
 */
package com.bradara.android.core.component.ui.compose.matches

import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitData
import com.bradara.android.core.component.ui.compose.match.data.ContentStatus
import com.bradara.android.core.component.ui.compose.match.data.LineupStatus

object AllMatchesCardComparator {
    /**
     * A custom getter, so each read builds a new comparator; callers get the same ordering every
     * time.
     */
    val matchesComparedBy: Comparator<Pair<String, BaseMatchUnitData>>
        get() = compareBy<Pair<String, BaseMatchUnitData>> {
            val contentStatus = it.second.placementInformation.contentStatus
            val lineupStatus = it.second.placementInformation.lineupStatus

            // Live first, then upcoming ordered by lineup availability, everything else last
            when {
                contentStatus == ContentStatus.LIVE -> 0
                // Example: an upcoming match with an AVAILABLE lineup ranks 2. It sorts after one
                // marked TACTICAL_AVAILABLE (1) and before an upcoming match with any other lineup
                // status (3).
                contentStatus == ContentStatus.UPCOMING && lineupStatus == LineupStatus.TACTICAL_AVAILABLE -> 1
                contentStatus == ContentStatus.UPCOMING && lineupStatus == LineupStatus.AVAILABLE -> 2
                contentStatus == ContentStatus.UPCOMING -> 3
                else -> 4
            }
        }.thenBy { it.second.placementInformation.groupName }
            .thenBy { it.second.placementInformation.kickoffDate }
}
