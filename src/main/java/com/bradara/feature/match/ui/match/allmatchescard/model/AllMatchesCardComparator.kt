package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.match.ui.data.ContentStatus
import com.bradara.feature.match.ui.data.LineupStatus
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * Order of the matches of one day on the all matches card.
 */
object AllMatchesCardComparator {
    /**
     * Live matches first, then upcoming ones with tactical lineups, with lineups, without lineups,
     * then the rest; ties go by group name, then kick-off.
     */
    fun getMatchesComparedBy(): Comparator<MatchUnitUiModel> =
        compareBy<MatchUnitUiModel> {
            val contentStatus = it.placementInformation.contentStatus
            val lineupStatus = it.placementInformation.lineupStatus
            when {
                contentStatus == ContentStatus.LIVE -> 0
                contentStatus == ContentStatus.UPCOMING && lineupStatus == LineupStatus.TACTICAL_AVAILABLE -> 1
                contentStatus == ContentStatus.UPCOMING && lineupStatus == LineupStatus.AVAILABLE -> 2
                contentStatus == ContentStatus.UPCOMING -> 3
                else -> 4
            }
        }.thenBy { it.placementInformation.groupName }
            .thenBy { it.placementInformation.kickoffDate }
}
