/*
 * Converts one player entry of the user's team, identified by id, between PlayerIdEntity and
 * PlayerId under the EntityMapper contract. The gameplay TeamEntityMapper builds
 * UserTeam.playerIds from these. Apart from the id default, the fifteen fields are copied one to
 * one, bench positions, captain flags and points values included.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.PlayerIdEntity
import javax.inject.Inject

/** Maps a player entry of the user's team to the domain and back (a missing id counts as 0). */
class PlayerIdEntityMapper @Inject constructor() : EntityMapper<PlayerIdEntity, PlayerId> {
    /**
     * mhdate is copied as text with no time shift, unlike the fixture dates that
     * VsMatchEntityMapper converts.
     */
    override fun toDomain(entity: PlayerIdEntity): PlayerId =
        PlayerId(
            id = entity.id ?: 0,
            benchposition = entity.benchposition,
            orgbenchposition = entity.orgbenchposition,
            iscaptain = entity.iscaptain,
            capchgflag = entity.capchgflag,
            isActive = entity.isActive,
            isplayed = entity.isplayed,
            lineupStatus = entity.lineupStatus,
            mom = entity.mom,
            overallpoints = entity.overallpoints,
            overallpointsnew = entity.overallpointsnew,
            RC = entity.RC,
            vscountrycode = entity.vscountrycode,
            vsteamloc = entity.vsteamloc,
            mhdate = entity.mhdate
        )

    /**
     * The id goes back as it is, so an entry read without an id is written back with id 0, not
     * null.
     */
    override fun toEntity(domain: PlayerId): PlayerIdEntity =
        PlayerIdEntity(
            id = domain.id,
            benchposition = domain.benchposition,
            orgbenchposition = domain.orgbenchposition,
            iscaptain = domain.iscaptain,
            capchgflag = domain.capchgflag,
            isActive = domain.isActive,
            isplayed = domain.isplayed,
            lineupStatus = domain.lineupStatus,
            mom = domain.mom,
            overallpoints = domain.overallpoints,
            overallpointsnew = domain.overallpointsnew,
            RC = domain.RC,
            vscountrycode = domain.vscountrycode,
            vsteamloc = domain.vsteamloc,
            mhdate = domain.mhdate
        )
}
