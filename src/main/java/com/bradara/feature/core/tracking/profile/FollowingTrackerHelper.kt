/*
 * Reports clicks that follow or unfollow a team through the shared click tracker. Both methods
 * build a single click definition: a fixed event name, an action line with the team name filled
 * in, a label from the tracking context, and the team name repeated under "team_name" metadata.
 */
package com.bradara.feature.core.tracking.profile

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object FollowingTrackerHelper {

    /**
     * Sends "remove_followed"; trackSelectFollowing is identical apart from "select_followed" and
     * its action wording.
     */
    fun trackRemoveFollowing(
        teamInternationalName: String,
        trackingContext: FavFollowingTrackingContext
    ) {
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                eventName = "remove_followed",
                action = "Remove followed - [PLACEHOLDER_TEAM_NAME]".replace(
                    "[PLACEHOLDER_TEAM_NAME]",
                    teamInternationalName
                ),
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName)
            )
        )
    }

    fun trackSelectFollowing(
        teamInternationalName: String,
        trackingContext: FavFollowingTrackingContext
    ) {
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                eventName = "select_followed",
                action = "Select followed - [PLACEHOLDER_TEAM_NAME]".replace(
                    "[PLACEHOLDER_TEAM_NAME]",
                    teamInternationalName
                ),
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName)
            )
        )
    }
}
