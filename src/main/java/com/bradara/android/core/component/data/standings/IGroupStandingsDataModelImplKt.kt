package com.bradara.android.core.component.data.standings

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

/**
 * Copies standings into a new ArrayList because the data model requires one. All other fields pass
 * through unchanged.
 */
fun GroupStandingUIModel.toDataModel(): IGroupStandingsDataModelImpl {
    return IGroupStandingsDataModelImpl(
        isLive = isLive,
        standings = ArrayList(standings),
        league = league,
        roundId = roundId,
        groupId = groupId,
        groupDisplayName = groupDisplayName,
        seasonYear = seasonYear,
        competitionPhase = competitionPhase,
        groupInternationalName = groupInternationalName,
        groupShortName = groupShortName,
        groupCompetitionId = groupCompetitionId,
        config = config,
    )
}
