package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which side won a match or a tie, or that it was drawn.
 */
@Parcelize
enum class MatchWinnerStateModel : Parcelable {
    HOME, AWAY, DRAW;

    companion object {
        /**
         * A DRAW reason gives DRAW; otherwise the winner team id is matched against the home and
         * away ids. No reason, or a winner that is neither side, gives null (no winner yet).
         */
        @JvmStatic
        fun getWinnerStateModel(
            homeTeamId: String?,
            awayTeamId: String?,
            reason: WinReasonModel?,
            winnerTeamId: String?
        ): MatchWinnerStateModel? = when {
            reason == null -> null
            reason == WinReasonModel.DRAW -> DRAW
            winnerTeamId == null -> null
            winnerTeamId == homeTeamId -> HOME
            winnerTeamId == awayTeamId -> AWAY
            else -> null
        }
    }
}
