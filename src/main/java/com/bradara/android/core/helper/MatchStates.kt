package com.bradara.android.core.helper

import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel

/**
 * The app's match state checks: one per match status, and the final, ball in play, extra time,
 * penalty shoot-out and line-ups checks. The status checks read the live score's status when there is one, as
 * [MatchWrapper.getStatus] does.
 */
object MatchStates {

    /** The match was abandoned. */
    @JvmStatic
    fun isAbandoned(match: MatchWrapper): Boolean = match.status == MatchStatusModel.ABANDONED

    /** The match was cancelled. */
    @JvmStatic
    fun isCancelled(match: MatchWrapper): Boolean = match.status == MatchStatusModel.CANCELED

    /** The match is the competition's final. */
    @JvmStatic
    fun isFinal(match: MatchWrapper): Boolean = match.isFinal()

    /** The match is over. */
    @JvmStatic
    fun isFinished(match: MatchWrapper): Boolean = match.status == MatchStatusModel.FINISHED

    /** The ball is in play: one of the match's halves, extra time's included, is on (goal alerts come then). */
    @JvmStatic
    fun isBallInPlay(match: MatchWrapper): Boolean = when (match.phase) {
        MatchPhaseModel.FIRST_HALF,
        MatchPhaseModel.SECOND_HALF,
        MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
        MatchPhaseModel.EXTRA_TIME_SECOND_HALF -> true
        else -> false
    }

    /** The match is in extra time, its break included. */
    @JvmStatic
    fun isInExtraTime(match: MatchWrapper): Boolean = when (match.phase) {
        MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
        MatchPhaseModel.EXTRA_TIME_BREAK,
        MatchPhaseModel.EXTRA_TIME_SECOND_HALF,
        MatchPhaseModel.END_EXTRA_TIME_SECOND_HALF -> true
        else -> false
    }

    /** The match is in its penalty shoot-out. */
    @JvmStatic
    fun isInPenaltyShootOut(match: MatchWrapper): Boolean = match.phase == MatchPhaseModel.PENALTY

    /** The line-ups of the match are out (full or tactical). */
    @JvmStatic
    fun areLineupsOut(match: MatchWrapper): Boolean =
        match.lineupStatus == LineupStatusModel.AVAILABLE || match.lineupStatus == LineupStatusModel.TACTICAL_AVAILABLE

    /** The match is being played. */
    @JvmStatic
    fun isLive(match: MatchWrapper): Boolean = match.status == MatchStatusModel.LIVE

    /** The match was postponed. */
    @JvmStatic
    fun isPostponed(match: MatchWrapper): Boolean = match.status == MatchStatusModel.POSTPONED

    /** The match was suspended and may go on. */
    @JvmStatic
    fun isSuspended(match: MatchWrapper): Boolean = match.status == MatchStatusModel.SUSPENDED

    /** The match's status is not known. */
    @JvmStatic
    fun isStatusUnknown(match: MatchWrapper): Boolean = match.status == MatchStatusModel.UNKNOWN

    /** The match hasn't started. */
    @JvmStatic
    fun isUpcoming(match: MatchWrapper): Boolean = match.status == MatchStatusModel.UPCOMING
}
