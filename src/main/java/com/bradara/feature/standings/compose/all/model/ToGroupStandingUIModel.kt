package com.bradara.feature.standings.compose.all.model

/**
 * Copies fields one to one, with nullable values such as phase passed through unchanged.
 */
internal fun IGroupStandingsDataModel.toGroupStandingUIModel(): GroupStandingUIModel {
    return GroupStandingUIModel(
        isLive = isLive,
        competitionId = competitionId,
        groupId = groupId,
        groupName = groupName,
        groupTitle = groupTitle,
        stageId = stageId,
        competitionName = competitionName,
        lastMatches = lastMatches,
        leagueData = leagueData,
        config = config,
        phase = phase,
        seasonYear = seasonYear
    )
}
