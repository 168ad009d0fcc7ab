/*
 * A single shared entry with id "-1", enabled and marked FollowingStatus.FAKE_TEAM.
 */
package com.bradara.feature.draw.ui.models

object DrawTeamPlaceholder : DrawBaseTeam("-1", true, FollowingStatus.FAKE_TEAM)
