package com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance

import java.io.Serializable

/** One screen's maintenance flag, and the app versions that crash on it. */
data class Maintenance(
    val screenName: String?,
    val underMaintenance: Boolean?,
    val crashVersion: String?,
    val crashInLowerVersion: Boolean?
) : Serializable

/**
 * The Android app's maintenance switches: one for the whole game and one per section (keyed by
 * the section's screen tag).
 */
data class MaintenanceAndroid(
    val game: MaintenanceLevel?,
    val sections: Map<String, MaintenanceLevel>?
) : Serializable

/**
 * One maintenance switch: whether it is on, for which app version ("all" or one version), and
 * what the maintenance screen offers (the web game, an update).
 */
data class MaintenanceLevel(
    val isEnabled: Boolean,
    val affectedVersion: String?,
    val tryOnWeb: Boolean,
    val showUpdateButton: Boolean
) : Serializable
