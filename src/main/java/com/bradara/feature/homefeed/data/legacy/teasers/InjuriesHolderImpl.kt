/*
 * Holder that implements InjuriesHolder, with a factory that checks its inputs and maps each
 * team's player statuses into injury view models.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.api.playerstatus.model.StatusPlayerTeaser
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel

class InjuriesHolderImpl(
    override val homeTeamArgs: TeamDetailArgs,
    override val awayTeamArgs: TeamDetailArgs,
    override val homeInjuries: List<InjuredPlayerViewModel>,
    override val awayInjuries: List<InjuredPlayerViewModel>,
    override val isActive: Boolean
) : InjuriesHolder {

    companion object {

        /**
         * Returns null when matchId is null or blank (for example "  ") or when either team's args
         * are missing; matchId is only checked and is not stored. Each status list goes through
         * InjuredPlayerMapperHelper.toViewModels, which drops entries that have no type or no
         * translation.
         */
        fun create(
            matchId: String?,
            homeTeamArgs: TeamDetailArgs?,
            awayTeamArgs: TeamDetailArgs?,
            homeTeamStatuses: List<StatusPlayerTeaser>,
            awayTeamStatuses: List<StatusPlayerTeaser>,
            hasSquad: Boolean,
            isActive: Boolean
        ): InjuriesHolderImpl? {
            return if (matchId == null || matchId.isBlank() || homeTeamArgs == null || awayTeamArgs == null) {
                null
            } else {
                InjuriesHolderImpl(
                    homeTeamArgs = homeTeamArgs,
                    awayTeamArgs = awayTeamArgs,
                    homeInjuries = InjuredPlayerMapperHelper.toViewModels(homeTeamStatuses),
                    awayInjuries = InjuredPlayerMapperHelper.toViewModels(awayTeamStatuses),
                    isActive = isActive
                )
            }
        }
    }
}
