package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** The messages the game shows for each error status of each kind of request, by status code. */
data class PostErrorStatusEntity(
    val saveTeam: Map<String, String>?,
    val nameYourTeam: Map<String, String>?,
    val createLeague: Map<String, String>?,
    val joinLeague: Map<String, String>?,
    val updateLeagueName: Map<String, String>?,
    val suspension: Map<String, String>?,
    val unSuspension: Map<String, String>?,
    val deleteLeague: Map<String, String>?,
    val leaveLeague: Map<String, String>?,
    val reJoin: Map<String, String>?,
    val reActivate: Map<String, String>?,
    val deletePreviousLeague: Map<String, String>?,
    val deletePreviousMembersLeague: Map<String, String>?,
    val transfers: Map<String, String>?,
    val saveCaptain: Map<String, String>?,
    val substitutions: Map<String, String>?,
    val favClub: Map<String, String>?
)
