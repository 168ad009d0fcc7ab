package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** The user's team as it is sent to the service to create it or save a captain, booster, transfer or substitution. */
class UserTeamModel
