package com.bradara.feature.core.tracking.profile

import java.util.Locale

/**
 * Where a team was made favourite or followed; the click is tracked with this place as its label.
 */
enum class FavFollowingTrackingContext {
    ONBOARDING,
    YOUR_TEAMS,
    TEAM_DETAIL,
    DRAW,
    ;

    /**
     * The label of the tracked click: the place in lower case with spaces, e.g. "your teams".
     */
    fun toTrackingLabel(): String = name.lowercase(Locale.ROOT).replace('_', ' ')
}
