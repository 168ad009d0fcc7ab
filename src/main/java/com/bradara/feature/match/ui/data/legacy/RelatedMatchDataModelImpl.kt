/*
 * Holds a related match as a Parcelable value: only id is required, while the win reason, its
 * abbreviation, both scores and status may be null.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.WinReasonModel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelatedMatchDataModelImpl(
    val id: String,
    val reasonOfWin: WinReasonModel?,
    val reasonOfWinDisplayTextAbbr: String?,
    val homeTeamScore: TeamScoreDataModelImpl?,
    val awayTeamScore: TeamScoreDataModelImpl?,
    val status: MatchStatusModel?
) : RelatedMatchDataModel, Parcelable
