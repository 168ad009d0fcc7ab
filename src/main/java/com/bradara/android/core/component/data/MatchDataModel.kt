/*
 * Declares the read-only contract for a match: its teams, scores, timing, status, phase, round,
 * lineup and condition data. It also gives default predicates derived from those properties.
 * Status checks compare status with a single MatchStatusModel value, and phase checks test phase
 * against one or more MatchPhaseModel values. Other checks combine team flags with round data.
 * hasMatchTime is the only predicate without a default body, so each implementer must supply it.
 */
package com.bradara.android.core.component.data

import java.util.Date

interface MatchDataModel {
    val awayTeam: TeamDataModel
    val awayTeamScore: TeamScoreDataModel?
    val competitionId: String?
    val condition: MatchConditionDataModel?
    val currentMinute: Int?
    val legModel: LegModel?
    val fullTimeAt: Date?
    val groupTeaser: GroupDataModel?
    val homeTeam: TeamDataModel
    val homeTeamScore: TeamScoreDataModel?
    val id: String
    val injuryTime: Int?
    val lineupStatus: LineupStatusModel?
    val matchAttendance: Int?
    val matchDateTime: Date
    val matchDay: MatchdayDataModel?
    val matchType: MatchTypeModel?
    val phase: MatchPhaseModel?
    val referees: List<RefereeDataModel>?
    val relatedMatch: RelatedMatchDataModel?
    val round: RoundDataModel?
    val seasonYear: Int
    val status: MatchStatusModel
    val stadium: StadiumDataModel?
    val winnerReason: WinReasonModel?
    val winnerReasonDisplayText: String?
    val winnerTeamId: String?
    val aggregateWinnerReason: WinReasonModel?
    val aggregateWinnerReasonDisplayText: String?
    val aggregatedWinnerTeamId: String?
    val redCardList: List<PlayerEventDataModelImpl>
    val scorerList: List<PlayerEventDataModelImpl>

    /**
     * This is true only when both teams have a penalty score and at least one of them is positive.
     * For example, 0 and 0 gives false, 4 and 3 gives true, and a missing away score gives false.
     */
    fun hasPenaltyScore(): Boolean {
        val homeScore = homeTeamScore?.penaltyScore
        val awayScore = awayTeamScore?.penaltyScore

        return homeScore != null && awayScore != null && (homeScore > 0 || awayScore > 0)
    }

    fun hasMatchTime(): Boolean

    /**
     * A null round or a null mode falls through the elvis operator to false.
     */
    fun isFinal(): Boolean = round?.mode?.equals(RoundModeModel.FINAL) ?: false

    fun isSuspended(): Boolean = this.status.equals(MatchStatusModel.SUSPENDED)

    fun isPostponed(): Boolean = this.status.equals(MatchStatusModel.POSTPONED)

    fun isCancelled(): Boolean = this.status.equals(MatchStatusModel.CANCELED)

    fun isLive(): Boolean = this.status.equals(MatchStatusModel.LIVE)

    fun isUpcoming(): Boolean = this.status.equals(MatchStatusModel.UPCOMING)

    fun isFinished(): Boolean = this.status.equals(MatchStatusModel.FINISHED)

    /**
     * The match still has its lead-up editorial ahead of the report: it hasn't ended (upcoming or
     * live).
     */
    fun hasEditorialLead(): Boolean = isUpcoming() || isLive()

    fun isAbandoned(): Boolean = this.status.equals(MatchStatusModel.ABANDONED)

    fun isUnknown(): Boolean = this.status.equals(MatchStatusModel.UNKNOWN)

    /**
     * If either team is a placeholder, the match counts as a fixture.
     */
    fun isFixture(): Boolean = homeTeam.isPlaceHolder || awayTeam.isPlaceHolder

    /**
     * EXTRA_TIME_BREAK counts as a break here, and isInExtraTime also counts it as extra time, so
     * both checks are true during that phase.
     */
    fun isInHalfTimeBreak(): Boolean =
        MatchPhaseModel.HALF_TIME_BREAK.equals(phase) ||
            MatchPhaseModel.EXTRA_TIME_BREAK.equals(phase)

    /**
     * A null phase is not in the list, so the result is false.
     */
    fun isInExtraTime(): Boolean = phase in listOf(
        MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
        MatchPhaseModel.EXTRA_TIME_BREAK,
        MatchPhaseModel.EXTRA_TIME_SECOND_HALF
    )
    fun isInPenaltyPhase(): Boolean = MatchPhaseModel.PENALTY.equals(phase)

    /**
     * A null lineupStatus gives false. Only the TACTICAL_AVAILABLE and AVAILABLE statuses count as
     * available.
     */
    fun isLineupAvailable(): Boolean =
        lineupStatus?.equals(LineupStatusModel.TACTICAL_AVAILABLE) == true ||
            lineupStatus?.equals(LineupStatusModel.AVAILABLE) == true

    /**
     * This needs a qualifying-round phase; a null round compares unequal and gives false. Both
     * teams must also be non-national, non-placeholder teams with a country code. If any one
     * condition fails, the result is false.
     */
    fun shouldDisplayCountryCode(): Boolean =
        CompetitionPhaseModel.QUALIFYING == round?.phase &&
            !homeTeam.isNationalTeam && !homeTeam.isPlaceHolder && homeTeam.countryCode != null &&
            !awayTeam.isNationalTeam && !awayTeam.isPlaceHolder && awayTeam.countryCode != null
}
