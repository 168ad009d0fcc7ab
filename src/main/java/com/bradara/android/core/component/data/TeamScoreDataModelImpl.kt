/*
 * Holds one side's score from a match score wrapper. The companion factories take the home or the
 * away value of each score part, so a match yields one instance per team.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.match.model.ScoreWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamScoreDataModelImpl(
    val aggregate: Int?,
    val penalty: Int?,
    val total: Int
) : TeamScoreDataModel, Parcelable {

    override val aggregateScore: Int? get() = aggregate

    override val penaltyScore: Int? get() = penalty

    override val score: Int get() = total

    companion object {

        @JvmStatic
        fun createHomeTeamScore(scorer: ScoreWrapper?): TeamScoreDataModelImpl? {
            return scorer?.let {
                // Aggregate and penalty stay null when the wrapper lacks them, while the total is
                // always copied. A null wrapper returns null.
                TeamScoreDataModelImpl(
                    aggregate = scorer.aggregate?.home,
                    penalty = scorer.penalty?.home,
                    total = scorer.total.home
                )
            }
        }

        @JvmStatic
        fun createAwayTeamScore(scorer: ScoreWrapper?): TeamScoreDataModelImpl? {
            return scorer?.let {
                TeamScoreDataModelImpl(
                    aggregate = scorer.aggregate?.away,
                    penalty = scorer.penalty?.away,
                    total = scorer.total.away
                )
            }
        }
    }
}
