/*
 * Carries one match's live state as a Parcelable so it can travel between Android components. The
 * state covers clock minute and injury time, phase, status, both team scores, the winner and
 * aggregate winner with reasons and display text, and separate lists of red card, scorer, penalty
 * and missed penalty events.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.component.data.parceler.PlayerEventDataModelParceler
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.WinReasonModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.Date

@Parcelize
@TypeParceler<PlayerEventDataModel, PlayerEventDataModelParceler>
data class LiveScoreDataModel(
    val id: String,
    val hash: String,
    val fultTimeAt: Date?,
    val matchAttendance: Int?,
    val lineupStatus: LineupStatusModel?,
    val minute: Int?,
    val injuryTime: Int?,
    val phase: MatchPhaseModel?,
    val status: MatchStatusModel,
    val homeTeamScore: TeamScoreDataModelImpl?,
    val awayTeamScore: TeamScoreDataModelImpl?,
    val winnerTeamId: String?,
    val winnerReasonModel: WinReasonModel?,
    val winnerReasonDisplayText: String?,
    val aggregateWinnerTeamId: String?,
    val aggregateWinnerReason: WinReasonModel?,
    val aggregateWinnerReasonDisplayText: String?,
    val redCardPlayerEventsList: List<PlayerEventDataModel>,
    val scorerPlayerEventsList: List<PlayerEventDataModel>,
    val penaltyPlayerEventsList: List<PlayerEventDataModel>,
    val penaltiesMissedEventsList: List<PlayerEventDataModel>,
) : Parcelable {

    // An empty companion object, which lets extension functions be declared on
    // LiveScoreDataModel.Companion.
    companion object
}
