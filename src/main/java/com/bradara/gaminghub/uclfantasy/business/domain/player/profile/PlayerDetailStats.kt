package com.bradara.gaminghub.uclfantasy.business.domain.player.profile

/** A player's stats for his profile, as the player stats source serves them. */
class PlayerDetailStats
