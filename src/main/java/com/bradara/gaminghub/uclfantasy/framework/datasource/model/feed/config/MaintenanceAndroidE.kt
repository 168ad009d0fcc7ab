package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** The Android maintenance switches as the config feed holds them. */
data class MaintenanceAndroidE(
    val game: AndroidEntity?,
    val sections: Map<String, AndroidEntity>?
)
