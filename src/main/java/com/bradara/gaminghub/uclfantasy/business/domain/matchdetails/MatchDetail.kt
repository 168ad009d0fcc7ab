package com.bradara.gaminghub.uclfantasy.business.domain.matchdetails

/** The details of one match (score, scorers, the Player of the Match) as the feed serves them. */
class MatchDetail
