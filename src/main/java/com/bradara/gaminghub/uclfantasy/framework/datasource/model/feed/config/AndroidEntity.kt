package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** One Android maintenance switch as the config feed holds it. */
data class AndroidEntity(
    val isEnabled: Boolean?,
    val affectedVersion: String?,
    val tryOnWeb: Boolean?,
    val showUpdateButton: Boolean?
)
