package com.bradara.gaminghub.uclfantasy.business.domain.leagues.pub

/** The public leagues of the user, as the league service returns them. */
class PublicLeague
