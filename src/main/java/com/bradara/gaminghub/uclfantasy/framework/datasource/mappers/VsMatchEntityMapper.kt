package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.player.VsMatch
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.VsMatchEntity
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal
import javax.inject.Inject

/**
 * Maps a match of a player's fixture list to the domain: the kickoff time of the feed shifted by
 * the config offset (0 without a config) into the device's time. The device keeps the shifted
 * time, so a stored match ([shift] false) is read as it is.
 */
class VsMatchEntityMapper @Inject constructor(
    private val store: Store
) {
    fun toDomain(entity: VsMatchEntity, shift: Boolean = true): VsMatch =
        VsMatch(
            vsCCode = entity.vsCCode,
            vsTLoc = entity.vsTLoc,
            tLoc = entity.tLoc,
            matchDateLocalWithOffset = if (shift) entity.matchDate?.let {
                convertCestToLocal(it, store.config?.offset ?: 0, DATE_FORMAT, DATE_FORMAT)
            } else entity.matchDate
        )

    fun toEntity(domain: VsMatch): VsMatchEntity =
        VsMatchEntity(
            vsCCode = domain.vsCCode,
            vsTId = null,
            vsTLoc = domain.vsTLoc,
            tLoc = domain.tLoc,
            matchDate = domain.matchDateLocalWithOffset
        )

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy HH:mm:ss"
    }
}
