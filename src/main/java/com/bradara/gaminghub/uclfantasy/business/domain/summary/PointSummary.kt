package com.bradara.gaminghub.uclfantasy.business.domain.summary

/** The points summary of a team, as the gameplay service returns it. */
class PointSummary
