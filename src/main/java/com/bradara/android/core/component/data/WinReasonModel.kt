/*
 * Defines a parcelable enum of match outcomes and a mapper from the API's winner reason to it.
 * Each known API reason maps to the enum constant of the same name, and a missing or unrecognised
 * reason yields null, so callers must handle a null result.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import com.bradara.android.core.api.match.model.WinnerWrapper

import kotlinx.parcelize.Parcelize

@Parcelize
enum class WinReasonModel : Parcelable {
    DRAW,
    WIN_REGULAR,
    WIN_ON_EXTRA_TIME,
    WIN_ON_PENALTIES,
    WIN_ON_AGGREGATE,
    WIN_ON_AWAY_GOAL,
    WIN_ON_SILVER_GOAL,
    WIN_ON_GOLDEN_GOAL,
    WIN_BY_FORFEIT,
    WIN_ON_TOSS_OF_COIN;

    companion object {
        /**
         * The else branch catches both a null argument and any API reason not listed here. Because
         * of it, a new API reason still compiles and silently maps to null.
         */
        fun map(reason: WinnerWrapper.Winner.Reason?): WinReasonModel? {
            return when (reason) {
                WinnerWrapper.Winner.Reason.WIN_REGULAR -> WIN_REGULAR
                WinnerWrapper.Winner.Reason.WIN_ON_TOSS_OF_COIN -> WIN_ON_TOSS_OF_COIN
                WinnerWrapper.Winner.Reason.WIN_ON_SILVER_GOAL -> WIN_ON_SILVER_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_PENALTIES -> WIN_ON_PENALTIES
                WinnerWrapper.Winner.Reason.WIN_ON_GOLDEN_GOAL -> WIN_ON_GOLDEN_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_EXTRA_TIME -> WIN_ON_EXTRA_TIME
                WinnerWrapper.Winner.Reason.WIN_ON_AWAY_GOAL -> WIN_ON_AWAY_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_AGGREGATE -> WIN_ON_AGGREGATE
                WinnerWrapper.Winner.Reason.WIN_BY_FORFEIT -> WIN_BY_FORFEIT
                WinnerWrapper.Winner.Reason.DRAW -> DRAW
                else -> null
            }
        }
    }
}
