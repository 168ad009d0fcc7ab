/*
 * Converts this package's match model into the core component match model part by part, and turns
 * a core group or round back into this package's types. Local lambdas map teams, scores and player
 * events, and the main call reuses them for both teams, both score lines, the related match, and
 * the scorer and red card lists. Enum values cross between the two model families by constant
 * name, and nullable parts stay null rather than becoming empty objects.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.component.data.GroupDataModelImpl as CoreGroup
import com.bradara.android.core.component.data.MatchConditionDataModelImpl as CoreCondition
import com.bradara.android.core.component.data.MatchDataModelImpl as CoreMatch
import com.bradara.android.core.component.data.MatchDayDataModelImpl as CoreMatchDay
import com.bradara.android.core.component.data.MatchPhaseModel as CorePhase
import com.bradara.android.core.component.data.MatchTypeModel as CoreMatchType
import com.bradara.android.core.component.data.PersonRoleModel
import com.bradara.android.core.component.data.PlaceholderTeamDataModel as CorePlaceholderTeam
import com.bradara.android.core.component.data.PlayerEventDataModelImpl as CorePlayerEvent
import com.bradara.android.core.component.data.RefereeDataModelImpl as CoreReferee
import com.bradara.android.core.component.data.RelatedMatchDataModelImpl as CoreRelatedMatch
import com.bradara.android.core.component.data.RoundDataModelImpl as CoreRound
import com.bradara.android.core.component.data.StadiumDataModelImpl as CoreStadium
import com.bradara.android.core.component.data.TeamDataModel as CoreTeam
import com.bradara.android.core.component.data.TeamDataModelImpl as CoreTeamImpl
import com.bradara.android.core.component.data.TeamScoreDataModelImpl as CoreScore
import com.bradara.android.core.rest.model.player.GenericPlayer
import com.bradara.android.core.rest.model.player.PlayerTeaser as CorePlayerTeaser
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel as LegacyCompetitionPhase
import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * The same match as the core model that MatchWrapper wraps, copied from the fields both models
 * share. Texts were localized when this model was built; what only the core model holds (referee
 * role text and image, player images) stays empty, and what only this one holds (such as missed
 * penalties and stream URL) is dropped.
 */
fun MatchDataModelImpl.toCoreDataModel(): CoreMatch {
    // A placeholder team keeps only its display name; any other team is copied field by field,
    // with missing logo URLs turned into empty strings.
    val team = { it: TeamDataModel ->
        if (it.isPlaceHolder) CorePlaceholderTeam(it.displayName) as CoreTeam else CoreTeamImpl(
            it.id, it.displayName, it.internationalName, it.countryCode, it.isNationalTeam, false,
            it.logoUrl.orEmpty(), it.mediumLogoUrl.orEmpty(), it.bigLogoUrl.orEmpty(), it.competitionId
        )
    }
    // A missing score stays null; otherwise aggregate, penalty and total are copied in that order.
    val score = { it: TeamScoreDataModelImpl? -> it?.let { CoreScore(it.aggregate, it.penalty, it.total) } }
    // Builds a new mutable list with one core event per event, keeping team, subtype and timing;
    // an empty list gives an empty list.
    val events = { list: List<PlayerEventDataModelImpl> ->
        list.mapTo(mutableListOf()) {
            val teaser = it.playerTeaser
            CorePlayerEvent(it.teamId, it.subType, it.injuryTime, it.minute, it.second,
                CorePlayerTeaser.fromGenericPlayer(object : GenericPlayer {
                    // This package's teaser keeps the player id in firstName2, so that field is
                    // handed over as the id; the image URL is always empty.
                    override fun getId() = teaser.firstName2
                    override fun getImageUrl() = ""
                    // A missing international name becomes an empty string, and the short name
                    // serves as the core name.
                    override fun getInternationalName() = teaser.lastName2.orEmpty()
                    override fun getName() = teaser.shortName
                }))
        }
    }
    // Arguments go by position, so their order must follow the core constructor's parameter list;
    // swapping two values of the same type, such as the two winner team ids, would still compile.
    return CoreMatch(
        id, kickOffDate, kickOffDateTime, team(homeTeam), team(awayTeam),
        matchday?.let { CoreMatchDay(it.id, it.displayName) },
        group?.let {
            CoreGroup.create(it.id, it.competitionId, it.roundId, it.internationalName, it.displayName, it.displayShortName)
        },
        attendance, minute, injuryTime, competitionId,
        regularWinnerTeamId, regularWinnerReason, regularWinnerReasonDisplayText,
        aggregateWinnerTeamId, aggregateWinnerReason, aggregateWinnerReasonDisplayText,
        lineupStatus, status, score(homeTeamScore), score(awayTeamScore), seasonYear,
        phase?.let { CorePhase.valueOf(it.name) },
        relatedMatch?.let {
            // The other leg reuses the score lambda, so a missing score of either side stays null
            // there too.
            CoreRelatedMatch(it.id, it.reasonOfWin, it.reasonOfWinDisplayTextAbbr,
                score(it.homeTeamScore), score(it.awayTeamScore), it.status)
        },
        stadium?.let { CoreStadium(it.id, it.name, it.city, it.cityId, it.imageUrl, it.latitude, it.longitude) },
        weatherCondition?.let {
            CoreCondition(it.humidity, it.windSpeed, it.temperature, it.weatherDisplayText,
                it.weatherCondition, it.pitchConditionDisplayText)
        },
        events(scorerList), events(redCardList), legNumber,
        round?.let {
            // The round phase and the referee role are matched by name with firstOrNull, so a name
            // with no core counterpart gives null; the match phase and match type use valueOf
            // instead, which throws IllegalArgumentException on such a name.
            CoreRound(it.id, it.name, it.shortName,
                CompetitionPhaseModel.values().firstOrNull { phase -> phase.name == it.competitionPhase?.name },
                it.isDecisive, it.number, it.modeType, it.mode)
        },
        referees?.map {
            // A null referee list stays null, while an empty one maps to an empty list.
            CoreReferee(it.displayName, PersonRoleModel.values().firstOrNull { role -> role.name == it.role?.name },
                null, it.countryCode, null)
        },
        fullTimeAt,
        matchType?.let { CoreMatchType.valueOf(it.name) },
        playerOfTheMatch,
    )
}

/**
 * The core group as this family's group, for screens built from a MatchWrapper; the core model
 * holds no group phase or season year, so both stay null.
 */
fun CoreGroup.toLegacyDataModel() = GroupDataModelImpl(
    id, competitionId, roundId, internationalName, displayName, displayShortName, null, null
)

/**
 * The core round as this family's round, for screens built from a MatchWrapper.
 */
fun CoreRound.toLegacyDataModel() = RoundDataModelImpl(
    id, name, displayShortName,
    LegacyCompetitionPhase.values().firstOrNull { it.name == phase?.name },
    isActive, orderInCompetition, modeType, mode
)
