/*
 * Builds a DomesticForm from a stored DomesticFormE. The player's own counts are copied directly.
 * Team names, codes and ids, the competition name, the score and the kick-off time are read from
 * the nested match through safe calls, so any missing link leaves that field null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.domestic_form

import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.domestic_form.DomesticFormE
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal

import javax.inject.Inject

class DomesticFormEMapper @Inject constructor() :
    EntityMapper<DomesticFormE, DomesticForm> {

    /**
     * Scores use ?.toString(), so a total of 2 becomes "2" and a missing total stays null rather
     * than becoming the text "null". The raw kick-off string is kept. It is also passed to
     * convertCestToLocal with an empty string and an offset of 0 as fallbacks, plus the two
     * pattern strings in this order.
     */
    override fun toDomain(entity: DomesticFormE): DomesticForm {
        return DomesticForm(
            assists = entity.assists,
            cleanSheets = entity.cleanSheets,
            goals = entity.goals,
            minutesPlayedOfficial = entity.minutesPlayedOfficial,
            playerId = entity.playerId,
            redCards = entity.redCards,
            teamId = entity.teamId,
            yellowCards = entity.yellowCards,
            awayTeamDisplayName = entity.match?.awayTeam?.internationalName,
            awayTeamCode = entity.match?.awayTeam?.teamCode,
            homeTeamDisplayName = entity.match?.homeTeam?.internationalName,
            homeTeamCode = entity.match?.homeTeam?.teamCode,
            competitionName = entity.match?.competition?.metaData?.name,
            awayScore = entity.match?.score?.total?.away?.toString(),
            homeScore = entity.match?.score?.total?.home?.toString(),
            kickOffTime = entity.match?.kickOffTime?.dateTime,
            kickOffTimeLocalDateTime = convertCestToLocal(
                entity.match?.kickOffTime?.dateTime ?: "",
                entity.match?.kickOffTime?.utcOffsetInHours ?: 0,
                "MM/dd/yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            atId = entity.match?.awayTeam?.id,
            htId = entity.match?.homeTeam?.id,
        )
    }

    override fun toEntity(domain: DomesticForm): DomesticFormE {
        TODO("Not yet implemented")
    }
}
