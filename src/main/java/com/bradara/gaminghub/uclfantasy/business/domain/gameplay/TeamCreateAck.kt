package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** The service's acknowledgement of a created team. */
class TeamCreateAck
