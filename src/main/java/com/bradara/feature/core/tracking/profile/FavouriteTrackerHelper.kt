/*
 * Reports clicks that add or remove a favourite team through the shared click tracker. Each method
 * builds one click definition with a fixed event name, an action text with the team name filled
 * in, a label taken from the tracking context, and the team name again as "team_name" metadata.
 */
package com.bradara.feature.core.tracking.profile

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

object FavouriteTrackerHelper {

    /**
     * Sends "remove_favorite"; the sibling below differs only in its event name and action
     * wording.
     */
    fun trackRemoveFavourite(
        teamInternationalName: String,
        trackingContext: FavFollowingTrackingContext
    ) {
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                eventName = "remove_favorite",
                action = "Remove favorite - [PLACEHOLDER_TEAM_NAME]".replace(
                    "[PLACEHOLDER_TEAM_NAME]",
                    teamInternationalName
                ),
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName)
            )
        )
    }

    fun trackSelectFavourite(
        teamInternationalName: String,
        trackingContext: FavFollowingTrackingContext
    ) {
        GlobalTrackerHelper.Click.trackClick(
            ClickTrackingDefinition(
                eventName = "select_favorite",
                action = "Select favorite - [PLACEHOLDER_TEAM_NAME]".replace(
                    "[PLACEHOLDER_TEAM_NAME]",
                    teamInternationalName
                ),
                label = trackingContext.toTrackingLabel(),
                extraMetadata = mapOf("team_name" to teamInternationalName)
            )
        )
    }
}
