/*
 * Turns an API RelatedMatch into a parcelable data model. create copies the id, maps the win
 * reason and match status from API enums to model enums, and localizes the abbreviated win-reason
 * text. It hands building the home and away scores to TeamScoreDataModelImpl. A null input gives a
 * null result. A null winner or winner match gives null reason fields rather than failing.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.MatchStatus
import com.bradara.android.core.api.match.model.RelatedMatch
import com.bradara.android.core.api.match.model.WinnerWrapper

import kotlinx.parcelize.Parcelize

@Parcelize
data class RelatedMatchDataModelImpl(
    override val id: String,
    override val reasonOfWin: WinReasonModel?,
    override val reasonOfWinDisplayTextAbbr: String?,
    override val homeTeamScore: TeamScoreDataModelImpl?,
    override val awayTeamScore: TeamScoreDataModelImpl?,
    override val status: MatchStatusModel?
) : RelatedMatchDataModel,
    Parcelable {

    companion object {
        /**
         * The inferred return type is RelatedMatchDataModelImpl?. Both score factories receive the
         * same score object, and each one decides which side it reads. For example, if winner is
         * null, then reasonOfWin becomes null and getLocalized is passed null.
         */
        fun create(relatedMatch: RelatedMatch?) =
            relatedMatch?.let {
                with(relatedMatch) {
                    RelatedMatchDataModelImpl(
                        id = id,
                        reasonOfWin = mapReasonOfWin(winner?.match?.reason),
                        reasonOfWinDisplayTextAbbr = LanguageHelper.getLocalized(
                            winner?.match?.getAbbreviationReasonTextMap()
                        ),
                        homeTeamScore = TeamScoreDataModelImpl.createHomeTeamScore(score),
                        awayTeamScore = TeamScoreDataModelImpl.createAwayTeamScore(score),
                        status = mapStatus(status)
                    )
                }
            }

        /**
         * Lists every status plus null and has no else branch. The when expression compiles only
         * while it covers all MatchStatus constants, so adding a constant to MatchStatus breaks
         * the build until it is mapped here.
         */
        private fun mapStatus(status: MatchStatus?) =
            when (status) {
                MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                MatchStatus.LIVE -> MatchStatusModel.LIVE
                MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                null -> null
            }

        /**
         * Unlike mapStatus, this ends in else. So null and any Reason not listed both give null,
         * and adding a new Reason compiles without change.
         */
        private fun mapReasonOfWin(reasonOfWin: WinnerWrapper.Winner.Reason?) =
            when (reasonOfWin) {
                WinnerWrapper.Winner.Reason.DRAW -> WinReasonModel.DRAW
                WinnerWrapper.Winner.Reason.WIN_REGULAR -> WinReasonModel.WIN_REGULAR
                WinnerWrapper.Winner.Reason.WIN_BY_FORFEIT -> WinReasonModel.WIN_BY_FORFEIT
                WinnerWrapper.Winner.Reason.WIN_ON_AGGREGATE -> WinReasonModel.WIN_ON_AGGREGATE
                WinnerWrapper.Winner.Reason.WIN_ON_AWAY_GOAL -> WinReasonModel.WIN_ON_AWAY_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_EXTRA_TIME -> WinReasonModel.WIN_ON_EXTRA_TIME
                WinnerWrapper.Winner.Reason.WIN_ON_GOLDEN_GOAL -> WinReasonModel.WIN_ON_GOLDEN_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_PENALTIES -> WinReasonModel.WIN_ON_PENALTIES
                WinnerWrapper.Winner.Reason.WIN_ON_SILVER_GOAL -> WinReasonModel.WIN_ON_SILVER_GOAL
                WinnerWrapper.Winner.Reason.WIN_ON_TOSS_OF_COIN -> WinReasonModel.WIN_ON_TOSS_OF_COIN
                else -> null
            }
    }
}
