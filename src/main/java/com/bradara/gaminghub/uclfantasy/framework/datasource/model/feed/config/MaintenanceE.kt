package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** One screen's maintenance flag as the config feed holds it. */
data class MaintenanceE(
    val screenName: String?,
    val underMaintenance: Boolean?,
    val crashVersion: String?,
    val crashInLowerVersion: Boolean?
)
