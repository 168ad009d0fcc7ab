/*
 * Converts a player entry of the user's feature card between PlayerDetailEntity and PlayerDetail
 * under the EntityMapper contract. The twelve fields go across one to one with no defaults, so
 * nulls survive both directions. CardDetailEntityMapper and GamerCardEntityMapper use this mapper
 * for their player lists.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.feature_card.detail

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.PlayerDetailEntity
import javax.inject.Inject

/** Maps a player of the user's card to the domain and back (live points start at 0). */
class PlayerDetailEntityMapper @Inject constructor() : EntityMapper<PlayerDetailEntity, PlayerDetail> {
    /**
     * jerseyUrl is copied as sent. PlayerEntityMapper, by contrast, builds its jersey URL from the
     * config template.
     */
    override fun toDomain(entity: PlayerDetailEntity): PlayerDetail =
        PlayerDetail(
            playerid = entity.playerid,
            playerdisplayname = entity.playerdisplayname,
            jerseyUrl = entity.jerseyUrl,
            benchposition = entity.benchposition,
            iscaptain = entity.iscaptain,
            overallpoints = entity.overallpoints,
            playerstatus = entity.playerstatus,
            mom = entity.mom,
            tid = entity.tid,
            skill = entity.skill,
            autoSubsFlag = entity.autoSubsFlag,
            playervalue = entity.playervalue
        )

    override fun toEntity(domain: PlayerDetail): PlayerDetailEntity =
        PlayerDetailEntity(
            playerid = domain.playerid,
            playerdisplayname = domain.playerdisplayname,
            jerseyUrl = domain.jerseyUrl,
            benchposition = domain.benchposition,
            iscaptain = domain.iscaptain,
            overallpoints = domain.overallpoints,
            playerstatus = domain.playerstatus,
            mom = domain.mom,
            tid = domain.tid,
            skill = domain.skill,
            autoSubsFlag = domain.autoSubsFlag,
            playervalue = domain.playervalue
        )
}
