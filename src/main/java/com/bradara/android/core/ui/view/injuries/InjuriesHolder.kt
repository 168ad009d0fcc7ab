package com.bradara.android.core.ui.view.injuries

import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

/**
 * The injured and suspended players of both teams of one match, and how the card showing them is
 * framed.
 */
interface InjuriesHolder {
    val matchId: String
    val homeTeam: TeamDataModel
    val awayTeam: TeamDataModel
    val homeInjuredPlayers: List<InjuredPlayerViewModel>
    val awayInjuredPlayers: List<InjuredPlayerViewModel>
    val showBorders: Boolean
    val addTopBottomMargin: Boolean

    fun hasHomeOrAwayInjuredPlayers(): Boolean
}
