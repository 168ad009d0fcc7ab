@file:Suppress("ClassName")

package com.google.android.material.color.utilities

import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchPhaseModel
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.helper.MatchWrapper

/**
 * The app's match state checks, under the names the callers use: one per match status (a, c, e,
 * k, l, m, n, o), and the final (d), ball in play (g), extra time (h), penalty shoot-out (i) and
 * line-ups (j) checks. The status checks read the live score's status when there is one, as
 * [MatchWrapper.getStatus] does.
 */
object a_2 {

    /** The match was abandoned. */
    @JvmStatic
    fun a(match: MatchWrapper): Boolean = match.status == MatchStatusModel.ABANDONED

    /** The match was cancelled. */
    @JvmStatic
    fun c(match: MatchWrapper): Boolean = match.status == MatchStatusModel.CANCELED

    /** The match is the competition's final. */
    @JvmStatic
    fun d(match: MatchWrapper): Boolean = match.isFinal()

    /** The match is over. */
    @JvmStatic
    fun e(match: MatchWrapper): Boolean = match.status == MatchStatusModel.FINISHED

    /** The ball is in play: one of the match's halves, extra time's included, is on (goal alerts come then). */
    @JvmStatic
    fun g(match: MatchWrapper): Boolean = when (match.phase) {
        MatchPhaseModel.FIRST_HALF,
        MatchPhaseModel.SECOND_HALF,
        MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
        MatchPhaseModel.EXTRA_TIME_SECOND_HALF -> true
        else -> false
    }

    /** The match is in extra time, its break included. */
    @JvmStatic
    fun h(match: MatchWrapper): Boolean = when (match.phase) {
        MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
        MatchPhaseModel.EXTRA_TIME_BREAK,
        MatchPhaseModel.EXTRA_TIME_SECOND_HALF,
        MatchPhaseModel.END_EXTRA_TIME_SECOND_HALF -> true
        else -> false
    }

    /** The match is in its penalty shoot-out. */
    @JvmStatic
    fun i(match: MatchWrapper): Boolean = match.phase == MatchPhaseModel.PENALTY

    /** The line-ups of the match are out (full or tactical). */
    @JvmStatic
    fun j(match: MatchWrapper): Boolean =
        match.lineupStatus == LineupStatusModel.AVAILABLE || match.lineupStatus == LineupStatusModel.TACTICAL_AVAILABLE

    /** The match is being played. */
    @JvmStatic
    fun k(match: MatchWrapper): Boolean = match.status == MatchStatusModel.LIVE

    /** The match was postponed. */
    @JvmStatic
    fun l(match: MatchWrapper): Boolean = match.status == MatchStatusModel.POSTPONED

    /** The match was suspended and may go on. */
    @JvmStatic
    fun m(match: MatchWrapper): Boolean = match.status == MatchStatusModel.SUSPENDED

    /** The match's status is not known. */
    @JvmStatic
    fun n(match: MatchWrapper): Boolean = match.status == MatchStatusModel.UNKNOWN

    /** The match hasn't started. */
    @JvmStatic
    fun o(match: MatchWrapper): Boolean = match.status == MatchStatusModel.UPCOMING
}
