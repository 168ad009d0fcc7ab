package com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails

/** The details feed of one match, as the server sends it. */
class MatchDetailsEntity
