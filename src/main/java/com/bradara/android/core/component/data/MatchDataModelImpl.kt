/*
 * Holds the display data for one match as a Parceler-serializable data class and builds it from
 * the API Match model. create maps each API field through the companion helpers and other data
 * model factories, substitutes placeholder teams when a side is missing, and localises the winner
 * reason texts and the stream link. The getters declared in the class body expose constructor
 * properties under the names MatchDataModel uses; for example, matchDay returns matchday.
 * MatchDataModelImpl$$Parcelable reads these properties by name and rebuilds the object through
 * the @ParcelConstructor.
 */
package com.bradara.android.core.component.data

import android.content.Context
import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Match
import com.bradara.android.core.api.match.model.MatchStatus
import com.bradara.android.core.api.match.model.MatchType
import com.bradara.android.core.api.match.model.Phase
import com.bradara.android.core.api.match.model.PlayerEventsWrapper
import com.bradara.android.core.api.match.model.RelatedMatch
import com.bradara.android.core.api.match.model.Team
import com.bradara.android.core.component.data.parceler.TeamDataModelParcelConverter
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.LanguageHelper as LocaleLanguageHelper
import com.bradara.feature.match.api.model.PlayerOfTheMatch
import com.bradara.feature.match.ui.data.legacy.PlayerOfTheMatchModelImpl
import java.util.Date
import org.parceler.Parcel
import org.parceler.ParcelConstructor
import org.parceler.ParcelPropertyConverter

@Parcel
data class MatchDataModelImpl @ParcelConstructor constructor(
    override val id: String,
    val kickOffDate: Date,
    val kickOffDateTime: Date?,
    @ParcelPropertyConverter(TeamDataModelParcelConverter::class)
    override val homeTeam: TeamDataModel,
    @ParcelPropertyConverter(TeamDataModelParcelConverter::class)
    override val awayTeam: TeamDataModel,
    val matchday: MatchDayDataModelImpl?,
    val group: GroupDataModelImpl?,
    val attendance: Int?,
    val minute: Int?,
    override val injuryTime: Int?,
    override var competitionId: String,
    val regularWinnerTeamId: String?,
    val regularWinnerReason: WinReasonModel?,
    val regularWinnerReasonDisplayText: String?,
    val aggregateWinnerTeamId: String?,
    override val aggregateWinnerReason: WinReasonModel?,
    override val aggregateWinnerReasonDisplayText: String?,
    override val lineupStatus: LineupStatusModel?,
    override val status: MatchStatusModel,
    override val homeTeamScore: TeamScoreDataModelImpl?,
    override val awayTeamScore: TeamScoreDataModelImpl?,
    override val seasonYear: Int,
    override val phase: MatchPhaseModel?,
    override val relatedMatch: RelatedMatchDataModelImpl?,
    override val stadium: StadiumDataModelImpl?,
    val weatherCondition: MatchConditionDataModelImpl?,
    override val scorerList: MutableList<PlayerEventDataModelImpl>,
    override val redCardList: MutableList<PlayerEventDataModelImpl>,
    val legNumber: LegModel?,
    override val round: RoundDataModelImpl?,
    override val referees: List<RefereeDataModelImpl>?,
    override val fullTimeAt: Date?,
    override val matchType: MatchTypeModel?,
    val potm: PlayerOfTheMatchModelImpl? = null,
    val penaltiesMissedList: MutableList<PlayerEventDataModelImpl> = mutableListOf(),
    /** The stream link for the app's language; null without one. */
    val streamUrl: String? = null,
) : MatchDataModel {

    // Returns the aggregate winner, whereas winnerTeamId below returns the regular winner.
    override val aggregatedWinnerTeamId: String?
        get() = aggregateWinnerTeamId

    override val condition: MatchConditionDataModel?
        get() = weatherCondition

    override val currentMinute: Int?
        get() = minute

    override val groupTeaser: GroupDataModel?
        get() = group

    override val legModel: LegModel?
        get() = legNumber

    override val matchAttendance: Int?
        get() = attendance

    // Prefers the exact kick-off date-time and falls back to the date-only value, so a match with
    // no announced time still has a non-null date. hasMatchTime tells the two cases apart.
    override val matchDateTime: Date
        get() = kickOffDateTime ?: kickOffDate

    override val matchDay: MatchdayDataModel?
        get() = matchday

    // The winner reason, reason text and team id getters all read the regular winner fields, not
    // the aggregate ones.
    override val winnerReason: WinReasonModel?
        get() = regularWinnerReason

    override val winnerReasonDisplayText: String?
        get() = regularWinnerReasonDisplayText

    override val winnerTeamId: String?
        get() = regularWinnerTeamId

    // True only when kickOffDateTime was supplied, which means matchDateTime is not the date-only
    // fallback.
    override fun hasMatchTime() = kickOffDateTime != null

    companion object {

        /**
         * context is used only for the placeholder team names. When context is null, getString is
         * not called and those names are null.
         */
        @JvmStatic
        @Suppress("LongMethod")
        fun create(context: Context? = null, match: Match): MatchDataModelImpl {
            // A missing home team gets a placeholder named from the home draw string. getTeam has
            // already turned API placeholder teams into PlaceholderTeamDataModel.
            val homeTeam: TeamDataModel = getTeam(match.homeTeam) ?: PlaceholderTeamDataModel(
                context?.getString(R.string.core_lib_draw_team_home)
            )
            val awayTeam: TeamDataModel = getTeam(match.awayTeam) ?: PlaceholderTeamDataModel(
                context?.getString(R.string.core_lib_draw_team_away)
            )

            // Arguments follow the constructor's parameter order. The three event lists fall back
            // to empty lists when the API omits them, while referees stays null, and mapNotNull
            // drops any entry whose create returns null. Only MISS penalties are kept: one miss
            // among three penalty scorers gives a list of one. streamUrl is the link picked for
            // the current locale.
            return MatchDataModelImpl(
                match.id,
                match.kickOffTime.date,
                match.kickOffTime.dateTime,
                homeTeam,
                awayTeam,
                MatchDayDataModelImpl.create(match.matchday),
                GroupDataModelImpl.create(match.group),
                match.matchAttendance,
                match.minute?.normal,
                match.minute?.injury,
                match.competition.id,
                match.winner?.match?.team?.id,
                WinReasonModel.map(match.winner?.match?.reason),
                LanguageHelper.getLocalized(match.winner?.match?.getReasonTextMap()),
                match.winner?.aggregate?.team?.id,
                WinReasonModel.map(match.winner?.aggregate?.reason),
                LanguageHelper.getLocalized(match.winner?.aggregate?.getReasonTextMap()),
                getLineupStatus(match.lineupStatus),
                getStatus(match.status),
                TeamScoreDataModelImpl.createHomeTeamScore(match.score),
                TeamScoreDataModelImpl.createAwayTeamScore(match.score),
                match.seasonYear,
                getMatchPhase(match.phase),
                getRelatedMatch(match.type, match.relatedMatches),
                StadiumDataModelImpl.create(match.stadium),
                MatchConditionDataModelImpl.create(match.condition),
                match.playerEvents?.scorers?.mapNotNull { PlayerEventDataModelImpl.create(it) }
                    ?.toMutableList()
                    ?: mutableListOf(),
                match.playerEvents?.redCards?.mapNotNull { PlayerEventDataModelImpl.create(it) }
                    ?.toMutableList()
                    ?: mutableListOf(),
                LegModel.create(match.leg),
                RoundDataModelImpl.create(match.round),
                match.referees?.mapNotNull { RefereeDataModelImpl.create(it) },
                match.fullTimeAt,
                MatchTypeModel.map(match.type),
                match.playerOfTheMatch?.let { getPlayerOfTheMatch(it, match.id, homeTeam, awayTeam) },
                match.playerEvents?.penaltyScorers
                    ?.filter { it.penaltyType == PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.MISS }
                    ?.mapNotNull { PlayerEventDataModelImpl.create(it) }
                    ?.toMutableList()
                    ?: mutableListOf(),
                LocaleLanguageHelper.getLocalizedLocaleMap(match.streamUrls, LocaleLanguageHelper.getLocale()),
            )
        }

        /**
         * The player's team is the away team when its id matches, otherwise the home team.
         */
        private fun getPlayerOfTheMatch(
            playerOfTheMatch: PlayerOfTheMatch,
            matchId: String,
            homeTeam: TeamDataModel,
            awayTeam: TeamDataModel
        ): PlayerOfTheMatchModelImpl {
            // A team id that matches neither side falls through to the home team.
            val team = if (awayTeam.id == playerOfTheMatch.teamId) awayTeam else homeTeam
            val player = playerOfTheMatch.player
            return PlayerOfTheMatchModelImpl(
                player.id,
                player.getNameTranslations().getLocalized() ?: player.internationalName,
                player.imageUrl,
                team.displayName,
                team.logoUrl.orEmpty(),
                matchId,
                team.id
            )
        }

        private fun getLineupStatus(lineupStatus: Match.LineupStatus?): LineupStatusModel? {
            return LineupStatusModel.map(lineupStatus)
        }

        private fun getMatchPhase(phase: Phase?): MatchPhaseModel? {
            return MatchPhaseModel.map(phase)
        }

        private fun getRelatedMatch(
            matchType: MatchType?,
            relatedMatches: List<RelatedMatch>?
        ): RelatedMatchDataModelImpl? {
            // The related match is the other leg of the same tie.
            val relatedMatchType: MatchType? = when (matchType) {
                MatchType.FIRST_LEG -> MatchType.SECOND_LEG
                MatchType.SECOND_LEG -> MatchType.FIRST_LEG
                else -> null
            }

            // Only first and second legs have a related match; for a FIRST_LEG, the SECOND_LEG
            // entry is looked up. When no entry has that type, create receives null.
            return if (relatedMatchType != null) {

                val relatedMatch = relatedMatches?.firstOrNull {
                    it.type == relatedMatchType
                }
                RelatedMatchDataModelImpl.create(relatedMatch)
            } else {
                null
            }
        }

        /**
         * The when has no else branch, so adding a MatchStatus constant stops this from compiling
         * until the new value is mapped.
         */
        private fun getStatus(status: MatchStatus): MatchStatusModel {
            return when (status) {
                MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                MatchStatus.LIVE -> MatchStatusModel.LIVE
                MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
            }
        }

        /**
         * A null API team gives null, which create replaces with a home or away placeholder. API
         * placeholder teams keep their own localized display name instead.
         */
        private fun getTeam(team: Team?): TeamDataModel? {
            return team?.let {
                if (team.isPlaceHolder) {
                    PlaceholderTeamDataModel(LanguageHelper.getLocalized(team.teamDisplayNameMap()))
                } else {
                    TeamDataModelImpl.create(team)
                }
            }
        }
    }
}
