/*
 * Turns an API Match into a parcelable match model for the UI and exposes a few values derived
 * from it. fromMatch reads each part of the match in turn: teams, kick-off, matchday, group,
 * winners, status, scores, related leg, stadium, weather, player events, leg, round, referees,
 * player of the match and stream URL. Each part is mapped to a model type, and localized text is
 * resolved through LanguageHelper. Sub-models whose required text cannot be localized become null.
 * The results go into one constructor call at the end. createTeamDataModel supplies both team
 * slots, and fromMatch substitutes a placeholder team when it returns null.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.WinReasonModel
import com.bradara.android.core.component.data.LegModel
import com.bradara.android.core.component.data.WeatherConditionModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.LineupStatusModel
import android.content.Context
import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.android.core.api.match.model.Condition
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.model.MatchType
import com.bradara.feature.match.api.model.PersonRole
import com.bradara.uel.R
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date
import java.util.Locale

@Parcelize
data class MatchDataModelImpl(
    val id: String,
    val kickOffDate: Date,
    val kickOffDateTime: Date?,
    override val homeTeam: @RawValue TeamDataModel,
    override val awayTeam: @RawValue TeamDataModel,
    val matchday: MatchDayDataModelImpl?,
    val group: GroupDataModelImpl?,
    val attendance: Int?,
    val minute: Int?,
    val injuryTime: Int?,
    var competitionId: String,
    val regularWinnerTeamId: String?,
    val regularWinnerReason: WinReasonModel?,
    val regularWinnerReasonDisplayText: String?,
    val aggregateWinnerTeamId: String?,
    val aggregateWinnerReason: WinReasonModel?,
    val aggregateWinnerReasonDisplayText: String?,
    override val lineupStatus: LineupStatusModel?,
    override val status: MatchStatusModel,
    val homeTeamScore: TeamScoreDataModelImpl?,
    val awayTeamScore: TeamScoreDataModelImpl?,
    override val seasonYear: Int,
    override val phase: MatchPhaseModel?,
    val relatedMatch: RelatedMatchDataModelImpl?,
    override val stadium: StadiumDataModelImpl?,
    val weatherCondition: MatchConditionDataModelImpl?,
    val scorerList: MutableList<PlayerEventDataModelImpl>,
    val redCardList: MutableList<PlayerEventDataModelImpl>,
    val penaltiesMissedList: MutableList<PlayerEventDataModelImpl>,
    val legNumber: LegModel?,
    override val round: RoundDataModelImpl?,
    val referees: List<RefereeDataModelImpl>?,
    val playerOfTheMatch: PlayerOfTheMatchModelImpl?,
    val streamUrl: String?,
    val fullTimeAt: Date?,
    val matchType: MatchTypeModel?
) : MatchDataModel, Parcelable {

    // Returns kickOffDateTime when the API gave one, otherwise kickOffDate, so callers always get
    // a non-null Date. For example, a match with only a date yields that date.
    override val kickOffTime: Date
        get() = kickOffDateTime ?: kickOffDate

    // Mirrors id to satisfy MatchDataModel; both always return the same string.
    override val id2: String
        get() = id

    // True only for MatchStatusModel.LIVE; SUSPENDED, UNKNOWN and every other status give false.
    override val isLive: Boolean
        get() = status == MatchStatusModel.LIVE

    // Holds the factories that build this model from API objects; none of them keep state between
    // calls.
    companion object {
        /**
         * context may be null, in which case placeholder team names are null instead of string
         * resources. The default locale is read from LanguageHelper on each call, and that locale
         * drives the getLocalizedLocaleMap lookups below.
         */
        fun fromMatch(
            context: Context? = null,
            match: Match,
            locale: Locale = LanguageHelper.getLocale()
        ): MatchDataModelImpl {
            // The season year is kept as an Int for the model and passed as a String to both team
            // factories.
            val matchSeasonYear = match.seasonYear
            val matchSeasonYearString = matchSeasonYear.toString()
            // The enum name of the round's phase, or null when the round or its phase is missing;
            // it is passed into the team models.
            val matchPhase = match.round?.phase?.name

            val matchHomeTeam = match.homeTeam
            // createTeamDataModel returns null only when the API team is null; the placeholder
            // then uses the home-team draw string, so the home slot is never null.
            val homeTeam: TeamDataModel = createTeamDataModel(
                matchHomeTeam,
                matchSeasonYearString,
                matchPhase
            ) ?: PlaceholderTeamDataModel(
                context?.getString(R.string.core_lib_draw_team_home),
                matchSeasonYearString,
                matchPhase
            )

            val matchAwayTeam = match.awayTeam
            // Same fallback as the home team, but with the away-team draw string resource.
            val awayTeam: TeamDataModel = createTeamDataModel(
                matchAwayTeam,
                matchSeasonYearString,
                matchPhase
            ) ?: PlaceholderTeamDataModel(
                context?.getString(R.string.core_lib_draw_team_away),
                matchSeasonYearString,
                matchPhase
            )

            val matchId = match.id
            // Both kick-off values come from match.kickOffTime; the date-time may be null, and
            // kickOffTime on the model falls back to the date.
            val kickoffDate = match.kickOffTime.date
            val kickoffDateTime = match.kickOffTime.dateTime

            // A matchday is built only when the API sends one; its name is localized for the
            // locale and may be null.
            val matchday = match.matchday
                ?.let {
                    MatchDayDataModelImpl(
                        it.id,
                        LanguageHelper.getLocalizedLocaleMap(it.translations?.name, locale),
                    )
                }
            val group = GroupDataModelImpl.fromGroup(match.group, locale)
            val attendance = match.attendance
            // minute and injuryTime both come from match.minute, so both are null whenever the API
            // omits it.
            val minute = match.minute?.normal
            val injuryTime = match.minute?.injury

            val competitionId = match.competition.id

            // The variable holds the whole winner object; the regular and aggregate results are
            // both read from it. Every field here is null-safe, so a match without a winner gives
            // null ids and reasons.
            val regularWinner = match.winner
            val regularWinnerTeamId = regularWinner?.regular?.team?.id
            val regularWinnerReason = WinReasonModel.fromWinnerReason(regularWinner?.regular?.reason)
            val regularWinnerReasonDisplayText =
                LanguageHelper.getLocalizedLocaleMap(regularWinner?.regular?.translations?.reasonText, locale)
            val aggregateWinnerTeamId = regularWinner?.aggregate?.team?.id
            val aggregateWinnerReason = WinReasonModel.fromWinnerReason(regularWinner?.aggregate?.reason)
            val aggregateWinnerReasonDisplayText =
                LanguageHelper.getLocalizedLocaleMap(regularWinner?.aggregate?.translations?.reasonText, locale)

            // This when has no else branch, so adding a MatchStatus constant requires a new branch
            // here and in the related-match mapping below.
            val status = when (match.status) {
                MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                MatchStatus.LIVE -> MatchStatusModel.LIVE
                MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
            }
            // Lineup status mapping is delegated to LineupSstatusModelMapper.
            val lineupStatus = LineupSstatusModelMapper.mapLineupStatus(match.lineupStatus)

            // The first score set is treated as the home team's and the second as the away team's,
            // for this match and for the related leg.
            val homeTeamScore = TeamScoreDataModelImpl.fromFirstScores(match.score)
            val awayTeamScore = TeamScoreDataModelImpl.fromSecondScores(match.score)

            val phase = MatchPhaseModel.fromPhase(match.phase)

            // The related match is the other leg of a two-legged tie.
            val relatedMatch = when (match.type) {
                // SINGLE, GROUP_STAGE, REPLAY and a null type give null here, so only two-legged
                // matches get a related match. The first related entry with the opposite type is
                // used, and any later ones are ignored.
                MatchType.SECOND_LEG -> MatchType.FIRST_LEG
                MatchType.FIRST_LEG -> MatchType.SECOND_LEG
                else -> null
            }?.let { relatedMatchType ->
                match.relatedMatches?.firstOrNull { it.type == relatedMatchType }?.let {
                    RelatedMatchDataModelImpl(
                        id = it.id,
                        reasonOfWin = WinReasonModel.fromWinnerReason(it.winner?.regular?.reason),
                        reasonOfWinDisplayTextAbbr = LanguageHelper.getLocalized(it.winner?.regular?.let {
                            Validator.buildValidEnumMap(
                                it.translations?.reasonTextAbbr,
                                Language::class.java
                            )
                        }),
                        homeTeamScore = TeamScoreDataModelImpl.fromFirstScores(it.score),
                        awayTeamScore = TeamScoreDataModelImpl.fromSecondScores(it.score),
                        status = when (it.status) {
                            MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                            MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                            MatchStatus.LIVE -> MatchStatusModel.LIVE
                            MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                            MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                            MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                            MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                            MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                            // Unlike the main status mapping, a null status on the related match
                            // is allowed and gives a null status.
                            null -> null
                        }
                    )
                }
            }

            // Stadium and city names come from the LanguageHelper in the core API package. The
            // stadium is dropped entirely unless both names resolve, while the image, latitude and
            // longitude may stay null.
            val stadium = match.stadium?.let {
                val id = it.id
                val stadiumName = com.bradara.android.core.api.helpmodels.LanguageHelper.getLocalized(it.stadiumNameMap)
                val city = com.bradara.android.core.api.helpmodels.LanguageHelper.getLocalized(it.city.cityNameMap)
                val cityId = it.city.id
                // Only the image stored under the "MEDIUM_WIDE" key is used; the model gets null
                // when that key is absent.
                val imageUrl = it.images?.get("MEDIUM_WIDE")
                val latitude = it.geolocation?.latitude
                val longitude = it.geolocation?.longitude
                if (stadiumName != null && city != null) {
                    StadiumDataModelImpl(
                        id,
                        stadiumName,
                        city,
                        cityId,
                        imageUrl,
                        latitude,
                        longitude
                    )
                } else {
                    null
                }
            }

            // Humidity, wind speed and temperature are copied as given. The weather and pitch
            // condition names are localized from maps checked against Language. Any weather
            // condition not listed below, including null, maps to a null model condition.
            val weatherCondition = match.condition?.let {
                MatchConditionDataModelImpl(
                    it.humidity,
                    it.windSpeed,
                    it.temperature,
                    LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(it.translations?.weatherConditionName, Language::class.java)
                    ),
                    when (it.weatherCondition) {
                        Condition.WeatherCondition.SUNNY -> WeatherConditionModel.SUNNY
                        Condition.WeatherCondition.SNOW -> WeatherConditionModel.SNOW
                        Condition.WeatherCondition.CLOUDY -> WeatherConditionModel.CLOUDY
                        Condition.WeatherCondition.CLOUDY_NIGHT -> WeatherConditionModel.CLOUDY_NIGHT
                        Condition.WeatherCondition.PARTLY_CLOUDY -> WeatherConditionModel.PARTLY_CLOUDY
                        Condition.WeatherCondition.PARTLY_CLOUDY_NIGHT -> WeatherConditionModel.PARTLY_CLOUDY_NIGHT
                        Condition.WeatherCondition.RAIN -> WeatherConditionModel.RAIN
                        Condition.WeatherCondition.FOGGY -> WeatherConditionModel.FOGGY
                        Condition.WeatherCondition.STORMY -> WeatherConditionModel.STORMY
                        Condition.WeatherCondition.HAIL -> WeatherConditionModel.HAIL
                        Condition.WeatherCondition.CLEAR_NIGHT -> WeatherConditionModel.CLEAR_NIGHT
                        Condition.WeatherCondition.WINDY -> WeatherConditionModel.WINDY
                        else -> null
                    },
                    LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(it.translations?.pitchConditionName, Language::class.java)
                    )
                )
            }

            // Events that PlayerEventDataModelImpl.fromEvent cannot map are dropped. A missing
            // event group yields an empty mutable list, so the three lists are never null.
            val scorerList = match.playerEvents?.goals
                ?.mapNotNull { PlayerEventDataModelImpl.fromEvent(it) }
                ?.toMutableList()
                ?: mutableListOf()

            val redCardList = match.playerEvents?.redCards
                ?.mapNotNull { PlayerEventDataModelImpl.fromEvent(it) }
                ?.toMutableList()
                ?: mutableListOf()

            val penaltiesMissedList = match.playerEvents?.penalties
                ?.mapNotNull { PlayerEventDataModelImpl.fromEvent(it) }
                ?.toMutableList()
                ?: mutableListOf()

            // The leg is kept only when its name localizes for the locale. For example, a leg with
            // translations only in a language that getLocalizedLocaleMap cannot resolve gives a
            // null legNumber.
            val leg = match.leg
                ?.let {
                    LanguageHelper.getLocalizedLocaleMap(it.translations.name, locale)?.let { name ->
                        LegModel(
                            number = it.number,
                            name = name,
                        )
                    }
                }

            // Both the short name and the full name must localize; if either is null, the whole
            // round is null.
            val round = match.round?.let {
                val shortName = LanguageHelper.getLocalizedLocaleMap(it.translations?.shortName, locale)
                val name = LanguageHelper.getLocalizedLocaleMap(it.translations?.name, locale)
                if (shortName != null && name != null) {
                    RoundDataModelImpl(
                        it.id,
                        name,
                        shortName,
                        when (it.phase) {
                            Round.Phase.PRE_QUALIFYING -> CompetitionPhaseModel.PREQUALIFYING
                            Round.Phase.QUALIFYING -> CompetitionPhaseModel.QUALIFYING
                            Round.Phase.TOURNAMENT -> CompetitionPhaseModel.TOURNAMENT
                            else -> null
                        },
                        it.active,
                        it.orderInCompetition,
                        when (it.modeDetail) {
                            Round.ModeDetail.LEAGUE -> RoundModeTypeModel.GROUP
                            Round.ModeDetail.GROUP -> RoundModeTypeModel.GROUP
                            Round.ModeDetail.KNOCK_OUT_TWO_LEGS -> RoundModeTypeModel.KNOCK_OUT_TWO_LEGS
                            Round.ModeDetail.KNOCK_OUT_ONE_LEG -> RoundModeTypeModel.KNOCK_OUT_ONE_LEG
                            null -> null
                        },
                        when (it.mode) {
                            Round.Mode.KNOCK_OUT -> RoundModeModel.KNOCK_OUT
                            Round.Mode.GROUP -> RoundModeModel.GROUP
                            Round.Mode.FINAL -> RoundModeModel.FINAL
                            Round.Mode.OTHER -> RoundModeModel.OTHER
                        },
                    )
                } else {
                    null
                }
            }

            // The API list may contain null entries; they are skipped, as are officials whose name
            // does not localize. The result is null only when match.referees is null.
            val referees = match.referees?.mapNotNull {
                when (it) {
                    null -> null
                    else -> {
                        val person = it.person
                        val name = LanguageHelper.getLocalized(
                            Validator.buildValidEnumMap(
                                person.translations.name,
                                Language::class.java
                            )
                        )
                        // The country name is resolved from the official's countryTranslations,
                        // not from the person, and is stored as the organization.
                        val country = LanguageHelper.getLocalized(
                            Validator.buildValidEnumMap(
                                it.countryTranslations.name,
                                Language::class.java
                            )
                        )
                        val countryCode = person.countryCode
                        if (name != null) {
                            RefereeDataModelImpl(
                                name = name,
                                role = when (it.role) {
                                    PersonRole.REFEREE ->
                                        PersonRoleModel.REFEREE
                                    PersonRole.UEFA_DELEGATE ->
                                        PersonRoleModel.UEFA_DELEGATE
                                    PersonRole.ASSISTANT_COACH ->
                                        PersonRoleModel.ASSISTANT_COACH
                                    PersonRole.ASSISTANT_REFEREE_ONE ->
                                        PersonRoleModel.ASSISTANT_REFEREE_ONE
                                    PersonRole.ASSISTANT_REFEREE_TWO ->
                                        PersonRoleModel.ASSISTANT_REFEREE_TWO
                                    PersonRole.FOURTH_OFFICIAL ->
                                        PersonRoleModel.FOURTH_OFFICIAL
                                    PersonRole.ADDITIONAL_ASSISTANT_REFEREE_ONE ->
                                        PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_ONE
                                    PersonRole.COACH ->
                                        PersonRoleModel.COACH
                                    PersonRole.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE ->
                                        PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE
                                    PersonRole.TIMEKEEPER ->
                                        PersonRoleModel.TIMEKEEPER
                                    PersonRole.VIDEO_ASSISTANT_REFEREE ->
                                        PersonRoleModel.VIDEO_ASSISTANT_REFEREE
                                    PersonRole.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE ->
                                        PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE
                                    PersonRole.REFEREE_ONE ->
                                        PersonRoleModel.REFEREE_ONE
                                    PersonRole.REFEREE_TWO ->
                                        PersonRoleModel.REFEREE_TWO
                                    PersonRole.ASSISTANT_VIDEO_ASSISTANT_REFEREE ->
                                        PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE
                                    PersonRole.ADDITIONAL_ASSISTANT_REFEREE_TWO ->
                                        PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_TWO
                                    PersonRole.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO ->
                                        PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO
                                    PersonRole.REFEREE_THREE ->
                                        PersonRoleModel.REFEREE_THREE
                                    else -> null
                                },
                                organization = country,
                                countryCode = countryCode,
                                nickname = null
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            val fullTimeAt = match.fullTimeAt
            // Unlisted or null match types give a null matchType.
            val matchType = when (match.type) {
                MatchType.SINGLE -> MatchTypeModel.SINGLE
                MatchType.FIRST_LEG -> MatchTypeModel.FIRST_LEG
                MatchType.SECOND_LEG -> MatchTypeModel.SECOND_LEG
                MatchType.GROUP_STAGE -> MatchTypeModel.GROUP_STAGE
                MatchType.REPLAY -> MatchTypeModel.REPLAY
                else -> null
            }
            // The player's team is the away team when its id matches, otherwise the home team.
            val playerOfTheMatch = match.playerOfTheMatch?.let {
                // When both the away team and the player's teamId are null, the comparison is true
                // and team is null, so the name and logo below become empty strings and the team
                // id is null.
                val team = if (matchAwayTeam?.id == it.teamId) {
                    matchAwayTeam
                } else {
                    matchHomeTeam
                }
                // A name that does not localize falls back to an empty string instead of dropping
                // the player; matchId links the entry back to this match.
                PlayerOfTheMatchModelImpl(
                    it.player.id,
                    LanguageHelper.getLocalizedLocaleMap(it.player.translations.name, locale) ?: "",
                    it.player.imageUrl,
                    team?.displayName ?: "",
                    team?.logoUrl ?: "",
                    matchId,
                    team?.id
                )
            }

            // The stream URL is picked from the per-language map for the locale and is null when
            // no entry resolves.
            val streamUrl = LanguageHelper.getLocalizedLocaleMap(match.streamUrls, locale)

            // Named arguments keep this long constructor call aligned with the properties. The leg
            // model goes into legNumber, and seasonYear takes the Int, not the string used for the
            // teams.
            return MatchDataModelImpl(
                id = matchId,
                kickOffDate = kickoffDate,
                kickOffDateTime = kickoffDateTime,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                matchday = matchday,
                group = group,
                attendance = attendance,
                minute = minute,
                injuryTime = injuryTime,
                competitionId = competitionId,
                regularWinnerTeamId = regularWinnerTeamId,
                regularWinnerReason = regularWinnerReason,
                regularWinnerReasonDisplayText = regularWinnerReasonDisplayText,
                aggregateWinnerTeamId = aggregateWinnerTeamId,
                aggregateWinnerReason = aggregateWinnerReason,
                aggregateWinnerReasonDisplayText = aggregateWinnerReasonDisplayText,
                lineupStatus = lineupStatus,
                status = status,
                homeTeamScore = homeTeamScore,
                awayTeamScore = awayTeamScore,
                seasonYear = matchSeasonYear,
                phase = phase,
                relatedMatch = relatedMatch,
                stadium = stadium,
                weatherCondition = weatherCondition,
                scorerList = scorerList,
                redCardList = redCardList,
                penaltiesMissedList = penaltiesMissedList,
                legNumber = leg,
                round = round,
                referees = referees,
                playerOfTheMatch = playerOfTheMatch,
                streamUrl = streamUrl,
                fullTimeAt = fullTimeAt,
                matchType = matchType
            )
        }

        /**
         * Picks one of three results: null for a missing team, a placeholder for a team flagged
         * isPlaceholder, or a full model built by TeamDataModelImpl.fromTeam. Both placeholder and
         * full models get the same season year and phase.
         */
        fun createTeamDataModel(
            team: Team?,
            seasonYearString: String,
            matchPhase: String?,
        ): TeamDataModel? {
            return when {
                team == null -> null

                // A placeholder's name is localized from the team's nameTranslations, so it can be
                // null. fromMatch's draw-string fallback does not apply here, because that only
                // runs when this method returns null.
                team.isPlaceholder -> PlaceholderTeamDataModel(
                    LanguageHelper.getLocalized(team.nameTranslations),
                    seasonYearString,
                    matchPhase
                )

                else -> TeamDataModelImpl.fromTeam(
                    team,
                    seasonYearString,
                    matchPhase
                )
            }
        }
    }

}
