package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

/** The outcome of a captain, transfer or substitution save: the error the service answered with, if any. */
class GameplayErrorState
