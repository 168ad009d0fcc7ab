/*
 * Holds one match's home and away teams, their injured players already converted to view models,
 * and two display flags. Instances come only from the factory, which rejects incomplete match data
 * and maps raw player status teasers through InjuredPlayerMapperHelper.
 */
package com.bradara.android.core.ui.view.injuries

import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.ui.view.injuries.mapper.InjuredPlayerMapperHelper
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

class InjuriesHolderImpl private constructor(
    override val matchId: String,
    override val homeTeam: TeamDataModel,
    override val awayTeam: TeamDataModel,
    override val homeInjuredPlayers: List<InjuredPlayerViewModel>,
    override val awayInjuredPlayers: List<InjuredPlayerViewModel>,
    override val showBorders: Boolean,
    override val addTopBottomMargin: Boolean,
) : InjuriesHolder {

    /**
     * True when at least one side has an injured player, and false only when both lists are empty.
     */
    override fun hasHomeOrAwayInjuredPlayers(): Boolean {
        return homeInjuredPlayers.isNotEmpty() || awayInjuredPlayers.isNotEmpty()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            matchId: String?,
            homeTeamTeaser: TeamDataModel?,
            awayTeamTeaser: TeamDataModel?,
            homeInjuredPlayers: List<StatusPlayerTeaser>,
            awayInjuredPlayers: List<StatusPlayerTeaser>,
            showBorders: Boolean = true,
            addTopBottomMargin: Boolean = true
        ): InjuriesHolderImpl? {
            // A null or blank match id, or a missing team, yields null instead of a holder, so
            // callers must handle the absent case.
            if (matchId.isNullOrBlank() || homeTeamTeaser == null || awayTeamTeaser == null) {
                return null
            }
            return InjuriesHolderImpl(
                matchId,
                homeTeamTeaser,
                awayTeamTeaser,
                InjuredPlayerMapperHelper.parseToInjuredPlayerViewModelList(homeInjuredPlayers),
                InjuredPlayerMapperHelper.parseToInjuredPlayerViewModelList(awayInjuredPlayers),
                showBorders,
                addTopBottomMargin
            )
        }
    }
}
