package com.bradara.android.core.helper

import com.bradara.feature.common.datamodels.general.TeamDataModel

class ToMatchUnitTeamDataClickAction(
    private val mapper: MatchUnitCompositionMapper,
    private val team: TeamDataModel,
    private val matchWrapper: MatchWrapper
) : () -> Unit {
    override fun invoke() {
        // Opens the club within the match's competition; the opener is told a placeholder team.
        mapper.clubDetailOpener.open(
            team.id,
            matchWrapper.match.competitionId,
            team.isPlaceHolder
        )
    }
}
