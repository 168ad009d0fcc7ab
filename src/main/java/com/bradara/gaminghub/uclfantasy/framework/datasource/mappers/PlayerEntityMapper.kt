package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.player.PlayerEntity
import javax.inject.Inject

/**
 * Maps a player of the players feed to the domain: missing numbers count as 0, the jersey comes
 * from the config's jersey template of his club (the goalkeepers' own one for goalkeepers). A
 * stored player ([fromCache]) already has his match times in the device's time.
 */
class PlayerEntityMapper @Inject constructor(
    private val vsMatchEntityMapper: VsMatchEntityMapper,
    private val store: Store
) {
    /**
     * fromCache defaults to false, which suits fresh feed data. Pass true only for players that
     * came through toEntity, or their match times are shifted a second time.
     */
    fun toDomain(entity: PlayerEntity, fromCache: Boolean = false): Player {
        val skill = entity.skill ?: 0
        // A missing club id becomes "0", and that string also goes into the jersey URL below.
        val tId = entity.tId ?: "0"
        // The config is read on each call, so a player mapped before a config is in the Store gets
        // a null jerseyUrl.
        val config = store.config
        // Goalkeepers, matched by the skill id, get their own template; every other skill uses the
        // outfield one.
        val jerseyTemplate = if (skill == Skill.GOALKEEPER.id) config?.gkJerseyImgUrl else config?.playerJerseyImgUrl
        // jerseyUrl example: with a template "kit_{{lang}}_{{TID}}", a languageCode of "en" and
        // tId "50", the result is "kit_en_50". A null template gives a null URL. latinName is set
        // after construction, in apply.
        return Player(
            id = entity.id,
            PDName = entity.pDName,
            tId = tId,
            skill = skill,
            value = entity.value ?: 0.0,
            totPts = entity.totPts ?: 0,
            assist = entity.assist ?: 0,
            avgPlayerPts = entity.avgPlayerPts ?: 0.0,
            avgPlayerValue = entity.avgPlayerValue ?: 0.0,
            lastGdPoints = entity.lastGdPoints ?: 0.0,
            selPer = entity.selPer ?: 0.0,
            selInPer = entity.selInPer ?: 0.0,
            selOutPer = entity.selOutPer ?: 0.0,
            BR = entity.bR ?: 0,
            CS = entity.cS ?: 0,
            GS = entity.gS ?: 0,
            GOB = entity.gOB ?: 0,
            YC = entity.yC ?: 0,
            mOMPts = entity.mOMPts ?: 0,
            minsPlyd = entity.minsPlyd ?: 0,
            rating = entity.rating ?: 0.0,
            mTransferIn = entity.mTransferIn ?: 0,
            mTransferOut = entity.mTransferOut ?: 0,
            teamPlayed = entity.teamPlayed ?: 0,
            jerseyUrl = jerseyTemplate?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)?.replace("{{TID}}", tId),
            upcomingMatchesList = entity.upcomingMatchesList.orEmpty().map { vsMatchEntityMapper.toDomain(it, shift = !fromCache) },
            currentMatchesList = entity.currentMatchesList.orEmpty().map { vsMatchEntityMapper.toDomain(it, shift = !fromCache) },
            pStatus = entity.pStatus.orEmpty(),
            isplayed = entity.isPlayed ?: 0,
            isActive = entity.isActive ?: -1,
            rc = entity.rC ?: 0
        ).apply { latinName = entity.latinName }
    }

    fun toEntity(domain: Player): PlayerEntity =
        PlayerEntity(
            id = domain.id,
            pDName = domain.PDName,
            tId = domain.tId,
            skill = domain.skill,
            value = domain.value,
            totPts = domain.totPts,
            assist = domain.assist,
            avgPlayerPts = domain.avgPlayerPts,
            avgPlayerValue = domain.avgPlayerValue,
            lastGdPoints = domain.lastGdPoints,
            selPer = domain.selPer,
            selInPer = domain.selInPer,
            selOutPer = domain.selOutPer,
            bR = domain.BR,
            cS = domain.CS,
            gS = domain.GS,
            gOB = domain.GOB,
            yC = domain.YC,
            rC = domain.rc,
            mOMPts = domain.mOMPts,
            minsPlyd = domain.minsPlyd,
            rating = domain.rating,
            mTransferIn = domain.mTransferIn,
            mTransferOut = domain.mTransferOut,
            teamPlayed = domain.teamPlayed,
            pStatus = domain.pStatus,
            isPlayed = domain.isplayed,
            isActive = domain.isActive,
            upcomingMatchesList = domain.upcomingMatchesList.map { vsMatchEntityMapper.toEntity(it) },
            currentMatchesList = domain.currentMatchesList.map { vsMatchEntityMapper.toEntity(it) }
        ).apply { latinName = domain.latinName }
}
