package com.bradara.feature.draw.ui.models

/**
 * A team slot of a draw pot, group or tie: a real team, a fake team or the empty placeholder.
 */
abstract class DrawBaseTeam(
    open val id: String,
    open val isEnabled: Boolean,
    open val followingStatus: FollowingStatus
) {
    enum class FollowingStatus {
        NONE,
        FOLLOWING,
        FAVOURITE,
        FAKE_TEAM
    }
}
