package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import com.bradara.feature.match.api.model.ScoreWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamScoreDataModelImpl(
    override val aggregate: Int?,
    override val penalty: Int?,
    override val total: Int,
) : TeamScoreDataModel, Parcelable {
    companion object {
        /**
         * Null wrapper gives null. Takes the teamTwo side; aggregate and penalty stay null when
         * those blocks are absent.
         */
        fun fromSecondScores(secondScores: ScoreWrapper?) = secondScores?.let {
            TeamScoreDataModelImpl(
                secondScores.aggregate?.teamTwo,
                secondScores.penalty?.teamTwo,
                secondScores.totalScore.totalTeamTwo
            )
        }

        /**
         * Same as above for the teamOne side.
         */
        fun fromFirstScores(firstScores: ScoreWrapper?) = firstScores?.let {
            TeamScoreDataModelImpl(
                firstScores.aggregate?.teamOne,
                firstScores.penalty?.teamOne,
                firstScores.totalScore.totalTeamOne
            )
        }
    }
}
