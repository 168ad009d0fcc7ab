package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** A team name to check with the service before the team is saved. */
class TeamNameValidate(val teamName: String)
