/*
 * Translates the winner reason of the match API into the core win reason, one branch for each API
 * constant. The when is returned as a value, so a new API constant will not compile until it gets
 * a branch here.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.WinReasonModel
import com.bradara.feature.match.api.model.WinnerWrapper

/**
 * The model of a winner reason of the match API, whose penalty and extra-time reasons carry short
 * names. Null stays null.
 */
fun WinReasonModel.Companion.fromWinnerReason(reason: WinnerWrapper.Winner.Reason?): WinReasonModel? =
    when (reason) {
        WinnerWrapper.Winner.Reason.DRAW -> WinReasonModel.DRAW
        WinnerWrapper.Winner.Reason.WIN_REGULAR -> WinReasonModel.WIN_REGULAR
        // The names differ in this branch and in the extra-time branch, so the mapping cannot be a
        // lookup by constant name like the phase and match type mappings.
        WinnerWrapper.Winner.Reason.WIN_ON_PK -> WinReasonModel.WIN_ON_PENALTIES
        WinnerWrapper.Winner.Reason.WIN_ON_EXTRA -> WinReasonModel.WIN_ON_EXTRA_TIME
        WinnerWrapper.Winner.Reason.WIN_ON_AWAY_GOAL -> WinReasonModel.WIN_ON_AWAY_GOAL
        WinnerWrapper.Winner.Reason.WIN_ON_GOLDEN_GOAL -> WinReasonModel.WIN_ON_GOLDEN_GOAL
        WinnerWrapper.Winner.Reason.WIN_ON_SILVER_GOAL -> WinReasonModel.WIN_ON_SILVER_GOAL
        WinnerWrapper.Winner.Reason.WIN_BY_FORFEIT -> WinReasonModel.WIN_BY_FORFEIT
        WinnerWrapper.Winner.Reason.WIN_ON_TOSS_OF_COIN -> WinReasonModel.WIN_ON_TOSS_OF_COIN
        WinnerWrapper.Winner.Reason.WIN_ON_AGGREGATE -> WinReasonModel.WIN_ON_AGGREGATE
        null -> null
    }
