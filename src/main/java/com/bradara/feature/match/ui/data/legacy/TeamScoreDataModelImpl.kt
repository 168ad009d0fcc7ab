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
         * Null wrapper gives null. Takes the away side; aggregate and penalty stay null when
         * those blocks are absent.
         */
        fun fromSecondScores(secondScores: ScoreWrapper?) = secondScores?.let {
            TeamScoreDataModelImpl(
                secondScores.aggregate?.away,
                secondScores.penalty?.away,
                secondScores.total.away
            )
        }

        /**
         * Same as above for the home side.
         */
        fun fromFirstScores(firstScores: ScoreWrapper?) = firstScores?.let {
            TeamScoreDataModelImpl(
                firstScores.aggregate?.home,
                firstScores.penalty?.home,
                firstScores.total.home
            )
        }
    }
}
