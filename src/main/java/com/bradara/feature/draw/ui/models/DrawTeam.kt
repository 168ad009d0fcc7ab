/*
 * A team entry with a name and club logo that, unlike DrawFakeTeam, passes its own followingStatus
 * to the DrawBaseTeam base.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class DrawTeam(
    override val id: String,
    val name: String,
    val logo: ClubLogoData,
    override val followingStatus: FollowingStatus,
    override val isEnabled: Boolean
) : DrawBaseTeam(id, isEnabled, followingStatus)
