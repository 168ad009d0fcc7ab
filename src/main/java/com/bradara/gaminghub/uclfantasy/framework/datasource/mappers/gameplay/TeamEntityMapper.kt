/*
 * Builds the user's team from the gameplay service entity, in one direction only. Counters, ranks,
 * booster and wild card values are copied as sent. Each entry of the entity's playerId list goes
 * through PlayerIdEntityMapper, in feed order, into playerIds. players is left null for the caller
 * to fill from the players list.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.TeamEntity
import javax.inject.Inject

/**
 * Maps the user's team as the gameplay service sends it to the domain. The players come as
 * entries by id (playerIds); who they are is read from the players list by the caller.
 */
class TeamEntityMapper @Inject constructor(
    private val playerIdEntityMapper: PlayerIdEntityMapper
) {
    /**
     * Two values are defaulted: isLimitless becomes 0 when missing, and a missing playerId list
     * becomes an empty playerIds list, so callers can iterate without a null check. Every other
     * field keeps its null. This method always leaves players null, so code that needs players
     * must fill them first.
     */
    fun toDomain(entity: TeamEntity): UserTeam =
        UserTeam(
            boosterOneMdID = entity.boosterOneMdID,
            captplayerid = entity.captplayerid,
            fttourgdid = entity.fttourgdid,
            fttourmdid = entity.fttourmdid,
            gdCompId = entity.gdCompId,
            gdPoints = entity.gdPoints,
            gdRank = entity.gdRank,
            isAccounting = entity.isAccounting,
            isAutoPlay = entity.isAutoPlay,
            isBoosterOneActive = entity.isBoosterOneActive,
            isBoosterOneTaken = entity.isBoosterOneTaken,
            isWildCard = entity.isWildCard,
            isWildCardTaken = entity.isWildCardTaken,
            maxTeamPlayers = entity.maxTeamPlayers,
            mdCompId = entity.mdCompId,
            mdid = entity.mdid,
            noOfBoosterTaken = entity.noOfBoosterTaken,
            ovPoints = entity.ovPoints,
            ovRank = entity.ovRank,
            retval = entity.retval,
            subsNegativePoints = entity.subsNegativePoints,
            substitutionsAllowed = entity.substitutionsAllowed,
            substitutionsLeft = entity.substitutionsLeft,
            teamBalance = entity.teamBalance,
            teamMaxValue = entity.teamMaxValue,
            teamName = entity.teamName,
            teamValue = entity.teamValue,
            userSubNegativePoints = entity.userSubNegativePoints,
            userSubstitutions = entity.userSubstitutions,
            userWildCardMatchday = entity.userWildCardMatchday,
            username = entity.username,
            players = null,
            isLimitless = entity.isLimitless ?: 0,
            playerIds = entity.playerId.orEmpty().map { playerIdEntityMapper.toDomain(it) }
        )
}
