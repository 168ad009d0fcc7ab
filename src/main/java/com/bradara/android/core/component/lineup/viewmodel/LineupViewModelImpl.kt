/*
 * Presents a match lineup through the LineupViewModel interface, built from a status, two team
 * view models, a published flag, a LineupUIConfig and a list of match events. Nothing is cached:
 * every property is worked out again on each read from the constructor values. Most boolean flags
 * pass one LineupUIConfig flag through unchanged, while isLive combines the status with checks
 * over both teams' substitutes.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.android.core.component.lineup.LineupUIConfig
import com.bradara.android.core.component.ui.lineup.FieldPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineupTeamViewModel
import com.bradara.android.core.component.ui.lineup.LineupViewModel
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.android.core.component.data.LineupStatusModel

class LineupViewModelImpl(
    override val title: String,
    private val status: LineupStatusModel,
    override val homeTeam: LineupTeamViewModel,
    override val awayTeam: LineupTeamViewModel,
    private val isPublished: Boolean,
    private val uiConfig: LineupUIConfig,
    private val items: List<MatchEventData>
) : LineupViewModel {
    /**
     * Depends only on the published flag, so a published lineup counts even when the status is not
     * TACTICAL_AVAILABLE.
     */
    override val hasLineup: Boolean get() = isPublished

    // Tactical lineup is available and every player of both teams has a shirt number and a position.
    override val isLive: Boolean
        get() = LineupStatusModel.TACTICAL_AVAILABLE == status &&
                homeTeam.substitutes.all { (it as FieldPlayerViewModel).shirtNumber != null && it.formationPosition != null } &&
                awayTeam.substitutes.all { (it as FieldPlayerViewModel).shirtNumber != null && it.formationPosition != null }

    /**
     * Returns the list given to the constructor, the same reference on every read.
     */
    override val events: List<MatchEventData>
        get() = items

    override val isHomeTeamVisible: Boolean
        get() = uiConfig.showStatus
    override val isAwayTeamVisible: Boolean
        get() = uiConfig.showCaptainBadge
    override val isExpanded: Boolean
        get() = uiConfig.showPlayerPhotos

    override val isShareEnabled: Boolean
        get() = uiConfig.lineupAvailable

    /**
     * A new definition is built on each read. The title fills the placeholder, so a title of "Home
     * v Away" gives the label "Share lineups - Home v Away".
     */
    override val shareTrackingDefinition: ShareTrackingDefinition
        get() = ShareTrackingDefinition(
            action = MATCH_SHARE_LINEUP_CONTENT_TYPE,
            label = MATCH_SHARE_LINEUP_SCREEN_NAME.replace(PLACEHOLDER_SCREEN_NAME, title)
        )

    override val isRefreshing: Boolean
        get() = uiConfig.showFormation

    companion object {
        private const val MATCH_SHARE_LINEUP_SCREEN_NAME = "Share lineups - [PLACEHOLDER_SCREEN_NAME]"
        private const val PLACEHOLDER_SCREEN_NAME = "[PLACEHOLDER_SCREEN_NAME]"
        private const val MATCH_SHARE_LINEUP_CONTENT_TYPE = "app generated image"
    }
}
