/*
 * A named team entry whose base status is always FollowingStatus.FAKE_TEAM.
 */
package com.bradara.feature.draw.ui.models

data class DrawFakeTeam(
    override val id: String,
    val name: String,
    override val isEnabled: Boolean
) : DrawBaseTeam(id, isEnabled, FollowingStatus.FAKE_TEAM)
