/*
 * Converts the config feed's Android maintenance block between entity and domain: one game-wide
 * switch and a map of switches keyed by section. Each switch goes through a private extension in
 * each direction. A null game or a null sections map stays null, and section keys are kept as they
 * are.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.config

import com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance.MaintenanceAndroid
import com.bradara.gaminghub.uclfantasy.business.domain.config.maintenance.MaintenanceLevel
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.AndroidEntity
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import javax.inject.Inject

/**
 * Maps the config feed's Android maintenance switches to the domain and back. A switch missing a
 * flag counts as off.
 */
class MaintenanceEMapper @Inject constructor() : EntityMapper<MaintenanceAndroidE, MaintenanceAndroid> {
    /**
     * Each section's switch is mapped on its own; keys are neither checked nor filtered.
     */
    override fun toDomain(entity: MaintenanceAndroidE): MaintenanceAndroid =
        MaintenanceAndroid(
            game = entity.game?.toLevel(),
            sections = entity.sections?.mapValues { it.value.toLevel() }
        )

    override fun toEntity(domain: MaintenanceAndroid): MaintenanceAndroidE =
        MaintenanceAndroidE(
            game = domain.game?.toAndroidEntity(),
            sections = domain.sections?.mapValues { it.value.toAndroidEntity() }
        )

    /**
     * Null flags become false while affectedVersion stays as sent. A round trip therefore turns a
     * missing flag into an explicit false.
     */
    private fun AndroidEntity.toLevel() = MaintenanceLevel(
        isEnabled = isEnabled ?: false,
        affectedVersion = affectedVersion,
        tryOnWeb = tryOnWeb ?: false,
        showUpdateButton = showUpdateButton ?: false
    )

    private fun MaintenanceLevel.toAndroidEntity() = AndroidEntity(
        isEnabled = isEnabled,
        affectedVersion = affectedVersion,
        tryOnWeb = tryOnWeb,
        showUpdateButton = showUpdateButton
    )
}
