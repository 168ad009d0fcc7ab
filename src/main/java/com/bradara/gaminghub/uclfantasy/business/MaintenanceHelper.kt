package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance.MaintenanceLevel
import javax.inject.Inject

/**
 * Reads the config's Android maintenance switches: for the whole game, and for one section (keyed
 * by the tag its screen is shown under). A switch holds for this app when it is on and its
 * affected version is missing, "all", or this app's version.
 */
class MaintenanceHelper @Inject constructor(private val store: Store) {

    fun getGameLevelMaintenance(): MaintenanceLevel? = store.config?.maintenanceAndroid?.game

    fun getSectionLevelMaintenance(tag: String): MaintenanceLevel? =
        store.config?.maintenanceAndroid?.sections?.get(tag)

    fun isGameMaintenanceEnabled(appVersion: String): Boolean =
        getGameLevelMaintenance().isOnFor(appVersion)

    fun isSectionLevelMaintenanceEnabled(tag: String, appVersion: String): Boolean =
        getSectionLevelMaintenance(tag).isOnFor(appVersion)

    private fun MaintenanceLevel?.isOnFor(appVersion: String): Boolean {
        if (this == null || !isEnabled) return false
        val version = affectedVersion
        return version.isNullOrBlank() || version.equals("all", ignoreCase = true) || version == appVersion
    }
}
