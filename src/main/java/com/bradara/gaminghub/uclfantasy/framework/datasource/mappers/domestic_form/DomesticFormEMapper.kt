package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.domestic_form

import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.utils.EntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.domestic_form.DomesticFormE
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal

import javax.inject.Inject

/**
 * Maps a stored domestic-form row to the domain model. Only this direction is supported.
 */
class DomesticFormEMapper @Inject constructor() :
    EntityMapper<DomesticFormE, DomesticForm> {

    /**
     * Every match-derived field is null-safe, so a row with no match still maps, with those fields
     * left null.
     */
    override fun toDomain(entity: DomesticFormE): DomesticForm {
        return DomesticForm(
            assists = entity.assists,
            cleanSheets = entity.cleanSheets,
            goals = entity.goals,
            minutesPlayedOfficial = entity.minutesPlayedOfficial,
            player_id = entity.playerId,
            redCards = entity.redCards,
            team_id = entity.teamId,
            yellowCards = entity.yellowCards,
            opp_name = entity.match?.awayTeam?.internationalName,
            opp_team_code = entity.match?.awayTeam?.teamCode,
            home_name = entity.match?.homeTeam?.internationalName,
            home_teanm_code = entity.match?.homeTeam?.teamCode,
            match_name = entity.match?.competition?.metaData?.name,
            opponent_score = entity.match?.score?.total?.away.toString(),
            score = entity.match?.score?.total?.home.toString(),
            kick_off_time = entity.match?.kickOffTime?.dateTime,
            date_time = convertCestToLocal(
                entity.match?.kickOffTime?.dateTime ?: "",
                entity.match?.kickOffTime?.utcOffsetInHours ?: 0,
                "MM/dd/yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            primary_key = entity.match?.awayTeam?.id,
            home_id = entity.match?.homeTeam?.id,
        )
    }

    override fun toEntity(domain: DomesticForm): DomesticFormE {
        TODO("Not yet implemented")
    }
}
