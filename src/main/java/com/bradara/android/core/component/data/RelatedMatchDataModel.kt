package com.bradara.android.core.component.data

/**
 * The other leg of a two-legged tie: its score, status and how it was won.
 */
interface RelatedMatchDataModel {
    val id: String
    val reasonOfWin: WinReasonModel?
    val reasonOfWinDisplayTextAbbr: String?
    val homeTeamScore: TeamScoreDataModel?
    val awayTeamScore: TeamScoreDataModel?
    val status: MatchStatusModel?
}
