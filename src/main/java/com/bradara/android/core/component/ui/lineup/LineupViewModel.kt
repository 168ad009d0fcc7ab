package com.bradara.android.core.component.ui.lineup

import com.bradara.feature.core.tracking.ShareTrackingDefinition

/**
 * Either team may be null, so callers must handle a missing side.
 */
interface LineupViewModel {
    /**
     * Flag that indicates whether the visual lineup data is available.
     * The supplied information includes formation details and
     * players playing field positions display
     */
    val hasLineup: Boolean

    /**
     * Flag that indicates whether the match is live
     */
    val isLive: Boolean

    /**
     * Flag that indicates whether the home team is visible
     */
    val isHomeTeamVisible: Boolean

    /**
     * Flag that indicates whether the away team is visible
     */
    val isAwayTeamVisible: Boolean

    /**
     * Flag that indicates whether the lineup view is expanded
     */
    val isExpanded: Boolean

    /**
     * Flag that indicates whether the sharing action is enabled
     */
    val isShareEnabled: Boolean

    val isRefreshing: Boolean

    /**
     * Title for the embedded content.
     */
    val title: String

    val shareTrackingDefinition: ShareTrackingDefinition

    val homeTeam: LineupTeamViewModel?

    val awayTeam: LineupTeamViewModel?

    val events: List<MatchEventData>
}
