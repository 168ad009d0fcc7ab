package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups

import com.bradara.gaminghub.uclfantasy.business.domain.Team

/** A row of the team filter: a club, or every club when [team] is null, and whether it is ticked. */
data class TeamState(
    val team: Team?,
    val isSelected: Boolean
)
