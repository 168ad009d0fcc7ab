package com.bradara.gaminghub.uclfantasy.business.domain.leagues

/** The outcome of rejoining a league: the error the service answered with, if any. */
class RejoinErrorState
