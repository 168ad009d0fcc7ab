package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** The user's saved team as last stored: the ids of its players (empty until a team is created). */
data class UserTeamInfo(
    val team: List<String>?
)
