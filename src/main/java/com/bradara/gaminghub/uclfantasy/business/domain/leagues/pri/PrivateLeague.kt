package com.bradara.gaminghub.uclfantasy.business.domain.leagues.pri

/** The private leagues of the user, as the league service returns them. */
class PrivateLeague
